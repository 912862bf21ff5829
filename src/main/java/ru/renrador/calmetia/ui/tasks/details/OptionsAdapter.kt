/*
 * An ArrayAdapter that puts each string of options into the text_item TextView of the given
 * layout, reusing convertView when the list supplies one.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import ru.renrador.calmetia.R

class OptionsAdapter(context: Context, private val layoutResId: Int, private val options: List<String>) : ArrayAdapter<String>(context, layoutResId, options) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = options[position]
        // A recycled row already has the layout, so only its text is replaced.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResId, null)
        view.findViewById<TextView>(R.id.text_item).text = item
        return view
    }
}
