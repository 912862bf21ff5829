/*
 * Adapter in which rows sit under ExpandableTitle headers. Each header's expanded flag is carried
 * over when the data is replaced. Before an ExpandableDelegateAdapter binds a row, the nearest
 * title above that row is attached to the holder. Expanding or collapsing a title rebinds every
 * row.
 */
package ru.renrador.calmetia.ui.list

import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableAdapter(listener: OnItemClickedListener<ViewType>) :
    BaseAdapter<ViewType>(listener) {

    override fun setItems(data: List<ViewType>) {
        // Titles are matched by their text. A new title with no match in the old list keeps its
        // own flag.
        for (title in items.filterIsInstance<ExpandableTitle>()) {
            val dataTitle = data.find { it is ExpandableTitle && it.title == title.title }
            (dataTitle as? ExpandableTitle)?.isExpanded = title.isExpanded
        }
        super.setItems(data)
    }

    fun collapseTitle(title: ExpandableTitle) {
        title.isExpanded = false
        notifyDataSetChanged()
    }

    fun expandTitle(title: ExpandableTitle) {
        title.isExpanded = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val delegate = delegateAdapters[getItemViewType(position)]
        if (delegate is ExpandableDelegateAdapter) {
            // Walks backwards to the closest earlier ExpandableTitle. Example: for items [title A,
            // row, row], position 2 checks index 1, then index 0, and picks A. The row must have
            // such a title somewhere above it.
            val titlePos = (position - 1 downTo -1).first { items[it] is ExpandableTitle }
            val title = items[titlePos] as ExpandableTitle
            // The title is attached before the delegate's own bind, so the holder's lateinit title
            // is already set when the row height is computed.
            delegate.bindTitle(holder, title)
        }
        delegate!!.onBindViewHolder(holder, items[position], position, itemCount)
    }
}
