/*
 * Binds a zone row inside an expandable list. Items arrive as the generic ViewType and are cast to
 * ZoneEntity. The holder fills the number, the name and an optional message, then hands the same
 * model to the base ExpandableViewHolder.bind.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.ZoneEntity
import ru.renrador.calmetia.ui.list.ExpandableDelegateAdapter
import ru.renrador.calmetia.ui.list.ViewType

class TaskZoneDelegateAdapter : ExpandableDelegateAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent?.context)
        val view = layoutInflater.inflate(R.layout.item_task_zone, parent, false)

        return TaskZoneViewHolder(view);
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) {
        val viewHolder = holder as TaskZoneViewHolder
        // Any item that is not a ZoneEntity throws ClassCastException at this cast.
        viewHolder.bind(item as ZoneEntity)
    }

    /**
     * Item updates are ignored; the row changes only on rebind.
     */
    override fun update(item: ViewType) {}

    private class TaskZoneViewHolder(rootView: View) :
        ExpandableDelegateAdapter.ExpandableViewHolder<ZoneEntity>(rootView) {

        override fun bind(model: ZoneEntity) {
            val itemView = itemView

            val number: TextView = itemView.findViewById(R.id.number)
            val title: TextView = itemView.findViewById(R.id.tv_task_name)
            val message: TextView = itemView.findViewById(R.id.message)

            number.text = model.number.toString()
            title.text = model.getName(itemView.context)
            // A null source leaves the text null, and the next line then hides the view.
            message.text = model.source?.getMessage(itemView.context)

            message.isVisible = !message.text.isNullOrEmpty()

            // The base bind runs only after this row's own fields are filled.
            super.bind(model)
        }
    }
}
