/*
 * Shows a section title row in the task log list. onCreateViewHolder inflates item_log_title
 * without attaching it, and onBindViewHolder puts the Title's text into the title view.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.Title
import ru.renrador.calmetia.ui.list.ViewType

class TaskLogTitleDelegateAdapter : DelegateAdapter<ViewType> {
    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return TitleViewHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.item_log_title,
                parent,
                false
            )
        )
    }

    /**
     * The item must be a Title; any other ViewType routed to this delegate throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: ViewType, position: Int, count: Int) {
        (holder as TitleViewHolder).bind(item as Title)
    }

    override fun update(item: ViewType) {

    }

    private class TitleViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bind(item: Title) {
            itemView.findViewById<TextView>(R.id.title).text = item.title
        }
    }
}
