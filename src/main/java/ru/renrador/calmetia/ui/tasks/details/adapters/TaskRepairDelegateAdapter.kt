/*
 * Inflates and fills one row of the repair history list from an ObjectRepairEntity.
 * onCreateViewHolder inflates item_object_repair into a private holder. onBindViewHolder casts
 * that holder back and passes it the entity plus a flag that is true only for the final position.
 * The holder looks up its child views on every bind and writes text and an image from the entity's
 * formatting methods. update does nothing.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.ObjectRepairEntity
import ru.renrador.calmetia.ui.list.DelegateAdapter

class TaskRepairDelegateAdapter : DelegateAdapter<ObjectRepairEntity> {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent?.context)
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's params resolve against it.
        val view = layoutInflater.inflate(R.layout.item_object_repair, parent, false)

        return TaskRepairViewHolder(view);
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ObjectRepairEntity,
        position: Int,
        count: Int
    ) {
        // Holders here always come from onCreateViewHolder above, so the cast holds; a holder of
        // another type would throw ClassCastException.
        val viewHolder = holder as TaskRepairViewHolder
        // With count 5, only position 4 gives true; positions 0 to 3 give false.
        viewHolder.bind(item, position == count - 1)
    }

    /**
     * Changes to an item are not applied here; a row shows new data only when it is bound again.
     */
    override fun update(item: ObjectRepairEntity) {}

    private class TaskRepairViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind(repair: ObjectRepairEntity, isLast: Boolean) {
            val itemView = itemView

            // These lookups run on every bind because the holder keeps no references to its views.
            val priority: ImageView = itemView.findViewById(R.id.priority)
            val title: TextView = itemView.findViewById(R.id.title)
            val description: TextView = itemView.findViewById(R.id.description)
            val startDate: TextView = itemView.findViewById(R.id.startDate)
            val repairDate: TextView = itemView.findViewById(R.id.repairDate)
            val technician: TextView = itemView.findViewById(R.id.technician)
            val comment: TextView = itemView.findViewById(R.id.comment)
            val viewPadding: View = itemView.findViewById(R.id.view_padding)

            priority.setImageResource(repair.getPriorityResource())
            title.text = repair.getTitle(itemView.context)
            description.text = repair.description
            startDate.text = repair.formattedCreatedDate()
            repairDate.text = repair.formattedRepairDate(itemView.context)
            technician.text = repair.getTechnician(itemView.context)
            comment.text = repair.getComment()

            // Visibility is set both ways on each bind, so a recycled row whose earlier comment
            // was hidden shows again when the new comment has text.
            comment.isVisible = !comment.text.isNullOrEmpty()

            // Only the last row shows the padding view and gets these tag strings; other rows lose them.
            if (isLast) {
                viewPadding.visibility = View.VISIBLE
                priority.tag = "task_history_priority"
                title.tag = "task_history_title"
                description.tag = "task_history_description"
                startDate.tag = "task_history_startDate"
                repairDate.tag = "task_history_repairDate"
                technician.tag = "task_history_technician"
                comment.tag = "task_history_comment"
            } else {
                // The else branch is needed because holders are reused: a row that was last before
                // would otherwise keep its padding and tags.
                viewPadding.visibility = View.GONE
                priority.tag = null
                title.tag = null
                description.tag = null
                startDate.tag = null
                repairDate.tag = null
                technician.tag = null
                comment.tag = null
            }
        }
    }
}
