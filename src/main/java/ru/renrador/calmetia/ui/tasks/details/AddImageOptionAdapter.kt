/*
 * Shows a list of option strings in rows built from a given layout, writing each string into that
 * layout's tv_option text view. A passed-in row view is reused; otherwise a new one is inflated.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import ru.renrador.calmetia.R

class AddImageOptionAdapter(context: Context, private var mResource: Int, private var mOptions: List<String?>) :
    ArrayAdapter<String?>(context, mResource, mOptions) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val option = mOptions[position]

        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(mResource, null)
        }

        val tvOption = view!!.findViewById<TextView>(R.id.tv_option)
        tvOption.text = option

        return view
    }
}
