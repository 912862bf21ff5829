/*
 * Shows a clickable section title in the task details list and reports clicks to a listener. The
 * adapter gives every holder it creates the same listener. Each bind points the title text, the
 * selected state and the click handler at the item being shown, so a recycled view never reports
 * an earlier item.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.ExpandableTitle
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType

class ExpandableTitleDelegateAdapter(
    listener: OnItemClickedListener<in ExpandableTitle>
) : DelegateAdapter<ViewType> {
    /**
     * Narrowed from the contravariant constructor type so it can be handed to the holder, which
     * only ever calls it with an ExpandableTitle.
     */
    private val listener: OnItemClickedListener<ExpandableTitle> =
        listener as OnItemClickedListener<ExpandableTitle>

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_expandable_title, parent, false)
        return ExpandableTitleViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: ViewType, position: Int, listSize: Int) {
        (holder as ExpandableTitleViewHolder).bind(item as ExpandableTitle)
    }

    override fun update(item: ViewType) {

    }

    private class ExpandableTitleViewHolder(
        rootView: View,
        private val listener: OnItemClickedListener<in ExpandableTitle>
    ) : RecyclerView.ViewHolder(rootView) {
        fun bind(item: ExpandableTitle) {
            with (itemView) {
                // The item's expanded flag is carried on the row as the view's selected state.
                isSelected = item.isExpanded
                findViewById<TextView>(R.id.textView).text = item.title
                setOnClickListener { listener.onItemClicked(item, itemView) }
            }
        }
    }
}
