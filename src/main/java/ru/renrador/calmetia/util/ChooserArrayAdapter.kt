/*
 * Turns a list of package names into list rows that show each installed app's label and icon, read
 * from the PackageManager. Each row is inflated from the given layout resource, or reused from
 * convertView.
 */
package ru.renrador.calmetia.util

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import ru.renrador.calmetia.R

class ChooserArrayAdapter(context: Context, private val mResource: Int, packages: List<String>) :
    ArrayAdapter<String>(context, mResource, packages) {

    private val mPm: PackageManager = context.packageManager
    private val mPackages: List<String> = packages

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val currentPackage = mPackages[position]

        var view: View? = convertView
        try {

            if (view == null) {
                // Inflated with a null parent, so the layout root's layout params are dropped.
                view = LayoutInflater.from(context).inflate(mResource, null)
            }

            view!!.findViewById<TextView>(R.id.tv_app_name).text =
                mPm.getApplicationLabel(mPm.getApplicationInfo(currentPackage, 0))

            view.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(mPm.getApplicationIcon(currentPackage))

        } catch (e: PackageManager.NameNotFoundException) {
            // For an unknown package, the row keeps its layout defaults or a reused row's old
            // label and icon.
            e.printStackTrace()
        }

        return view!!
    }
}
