/*
 * Renders an EmptyItem row as a single line of text. onCreateViewHolder inflates the layout, and
 * onBindViewHolder casts the holder and the item, then hands the item to the holder. The holder
 * writes the item's text and then runs the base holder's bind.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.list.EmptyItem
import ru.renrador.calmetia.ui.list.ExpandableDelegateAdapter
import ru.renrador.calmetia.ui.list.ViewType

class EmptyDelegateAdapter : ExpandableDelegateAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_task_object_empty, parent, false)
        return EmptyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: ViewType, position: Int, listSize: Int) {
        (holder as EmptyViewHolder).bind(item as EmptyItem)
    }

    override fun update(item: ViewType) {

    }

    private class EmptyViewHolder(
        rootView: View
    ) : ExpandableViewHolder<EmptyItem>(rootView) {
        /**
         * The root view of item_task_object_empty is cast directly to TextView, so that layout's
         * root must be a TextView or binding throws.
         */
        override fun bind(item: EmptyItem) {
            (itemView as TextView).text = item.text
            super.bind(item)
        }
    }
}
