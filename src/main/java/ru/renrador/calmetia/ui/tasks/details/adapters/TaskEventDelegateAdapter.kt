/*
 * Binds ObjectEventEntity items into event rows that show a title, a formatted date and time, a
 * class name and an optional description. The adapter tells the holder whether the item is at
 * position 0. The holder uses that flag to decide whether the four text views get fixed tags or
 * have their tags cleared.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.ObjectEventEntity
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.ViewType

class TaskEventDelegateAdapter : DelegateAdapter<ViewType> {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        TaskEventViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_object_event, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: ViewType, position: Int, posCount: Int) {
        (holder as TaskEventViewHolder).bind(item as ObjectEventEntity, position == 0)
    }

    /**
     * Left empty, so events have no per-item update step.
     */
    override fun update(item: ViewType) {

    }

    private class TaskEventViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * Views are found again on each bind, and every field is rewritten, so no value from a
         * previous item stays in a recycled holder.
         */
        fun bind(event: ObjectEventEntity, isFirst: Boolean) {
            itemView.let {
                val title = it.findViewById<TextView>(R.id.title)
                val dateTime = it.findViewById<TextView>(R.id.dateTime)
                val eventClass = it.findViewById<TextView>(R.id.eventClass)
                val description = it.findViewById<TextView>(R.id.description)

                // Tags are assigned for position 0 and cleared otherwise, so a recycled holder that once showed
                // position 0 does not keep them.
                if (isFirst) {
                    title.tag = "task_log_title"
                    dateTime.tag = "task_log_date_time"
                    eventClass.tag = "task_log_class"
                    description.tag = "task_log_description"
                } else {
                    title.tag = null
                    dateTime.tag = null
                    eventClass.tag = null
                    description.tag = null
                }

                title.text = event.getTitle(it.context)
                dateTime.text = event.getFormattedDateTime()
                // The class name and description are assigned as they are, with no formatting,
                // unlike the title and date, which go through entity methods.
                eventClass.text = event.className
                description.text = event.description
                // Only the description collapses when it is null or empty. For example, an event
                // with an empty description shows just the title, date and class.
                description.visibility = if (description.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
