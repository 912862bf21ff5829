/*
 * Renders one entry of a task's event log. bind fills in the title, date, class name and an
 * optional description from an ObjectEventEntity. The row at adapter position 0 gets fixed string
 * tags on its four text views, and every other row has those tags cleared.
 */
package tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entities.ObjectEventEntity
import app.calmetia.common.AdapterDelegate
import app.calmetia.common.ListItem
import ru.renrador.calmetia.R

class TaskEventDelegateAdapter : AdapterDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.li_object_event, parent, false)
        return EventViewHolder(view)
    }

    override fun update(item: ListItem) {

    }

    /**
     * position == 0 marks the first row of the whole list, not the first event, so if another item
     * sits above the events, no event row is tagged.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int, toExpand: Int) {
        (holder as EventViewHolder).bind(item as ObjectEventEntity, position == 0)
    }

    private class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(log: ObjectEventEntity, first: Boolean) {
            val titleTv = itemView.findViewById<TextView>(R.id.titleTextView)
            val dateTv = itemView.findViewById<TextView>(R.id.dateTextView)
            val classTv = itemView.findViewById<TextView>(R.id.classTextView)
            val commentTv = itemView.findViewById<TextView>(R.id.description)

            if (first) {
                titleTv.tag = "task_log_title"
                dateTv.tag = "task_log_date_time"
                classTv.tag = "task_log_class"
                commentTv.tag = "task_log_description"
            } else {
                titleTv.tag = null
                dateTv.tag = null
                classTv.tag = null
                commentTv.tag = null
            }

            titleTv.text = log.getEventText(itemView.context)
            dateTv.text = log.formatDatetime()
            classTv.text = log.className
            commentTv.text = log.description
            // A null or empty description hides the comment view.
            commentTv.visibility = if (commentTv.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    }

}
