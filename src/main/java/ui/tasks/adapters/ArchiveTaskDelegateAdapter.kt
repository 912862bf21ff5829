/*
 * Renders archived tasks as rows in a delegate-based RecyclerView list. createViewHolder inflates
 * the archive row layout and gives each holder the listener passed to this delegate.
 * bindViewHolder casts the holder and item, then lets the holder fill the row and attach click
 * handlers. On every bind the holder looks up its views and sets the priority icon, label,
 * address, the deadline line, the shadow for the checked state and the norm badge. Tapping the
 * location icon logs an analytics event and opens a route; tapping the row notifies the listener.
 */
package ui.tasks.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entities.TaskEntity
import app.calmetia.common.AdapterDelegate
import app.calmetia.common.ItemClickListener
import app.calmetia.common.ListItem
import app.calmetia.util.DateUtils2
import com.google.firebase.analytics.FirebaseAnalytics
import ru.renrador.calmetia.R
import ru.renrador.calmetia.util.ShadowLinearLayout

class ArchiveTaskDelegateAdapter(private val listener: ItemClickListener) : AdapterDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_archive_task, parent, false)
        return TaskViewHolder(view, listener)
    }

    /**
     * Both casts depend on this delegate receiving only TaskEntity items together with holders it
     * created itself; any other pairing throws ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int, itemViewType: Int) {
        (holder as ArchiveTaskDelegateAdapter.TaskViewHolder).bind(item as TaskEntity)
    }

    /**
     * Intentionally a no-op: this delegate keeps no state that an item update could change.
     */
    override fun update(item: ListItem) {}

    class TaskViewHolder(
        rootView: View,
        private val listener: ItemClickListener
    ) : RecyclerView.ViewHolder(rootView) {

        fun bind(task: TaskEntity) {
            val contentView = itemView.findViewById<ShadowLinearLayout>(R.id.list_item_task_content_view)
            val statusImageView = itemView.findViewById<ImageView>(R.id.list_item_task_status_image_view)
            val taskNumberTextView = itemView.findViewById<TextView>(R.id.list_item_number_view)
            val locationImageView = itemView.findViewById<ImageView>(R.id.list_item_task_gps_image_view)
            val addressTextView = itemView.findViewById<TextView>(R.id.list_item_address_text_view)
            val deadlineTextView = itemView.findViewById<TextView>(R.id.list_item_task_deadline_text_view)
            val normaTextView = itemView.findViewById<TextView>(R.id.list_item_task_norma_text_view)

            statusImageView.setImageResource(task.priorityResId)
            taskNumberTextView.text = task.objectLabel
            locationImageView.isEnabled = task.hasLocation()
            addressTextView.text = task.address
            // The text is the completed-status string, a space, then the result of formatDeadline,
            // so the line always begins with that status word.
            deadlineTextView.text = "${itemView.context.getString(R.string.status_completed_sub_task)} ${task.formatDeadline()}"

            // Comparing with true sends a null checked value to the default_shadow branch, so an
            // unknown state looks the same as unchecked.
            if (task.checked == true) {
                contentView.setShadow(R.color.min_shadow)
            } else {
                contentView.setShadow(R.color.default_shadow)
            }
            // A null isNormViolated counts as not violated and hides the badge.
            normaTextView.visibility = if (task.isNormViolated == true) View.VISIBLE else View.GONE

            // Every bind sets these listeners again and replaces those from the holder's previous
            // item, so a recycled row always acts on its current task.
            locationImageView.setOnClickListener {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(itemView.context)
                firebaseAnalytics
                    .logEvent("route_from_task_list", Bundle())
                DateUtils2.openRoute(itemView.context, task)
            }

            itemView.setOnClickListener {
                listener.onItemClicked(task, itemView)
                // The shadow switches to min_shadow right after the tap, before any rebind, so the
                // row shows the checked look at once.
                contentView.setShadow(R.color.min_shadow)
            }
        }
    }
}
