/*
 * Renders one archived task per RecyclerView row and reports row taps to a shared click listener.
 * The delegate inflates the row layout. Each bind casts the holder and item, then fills the views
 * from the TaskEntity. Binding also replaces the row and route click handlers, so a recycled
 * holder always acts on the task bound last. The nested spinner adapter offers one action entry
 * and forwards its selection to the same listener after closing the popup.
 */
package ru.renrador.calmetia.ui.tasks.adapters

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.util.goToNavigation
import ru.renrador.calmetia.util.ShadowLinearLayout

class ArchiveTaskDelegateAdapter(listener: OnItemClickedListener<TaskEntity>) :
    DelegateAdapter<ViewType> {
    private val listener = listener

    /**
     * The inflated row is not attached to the parent here, because the RecyclerView attaches
     * holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_archive_task, parent, false)

        return TaskViewHolder(itemView, listener)
    }

    /**
     * Both casts assume this delegate is reached only for TaskEntity items; any other item type
     * throws ClassCastException.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) =
        (holder as TaskViewHolder).bind(item as TaskEntity)

    override fun update(item: ViewType) {}

    class TaskViewHolder(rootView: View, listener: OnItemClickedListener<TaskEntity>) :
        RecyclerView.ViewHolder(rootView) {

        private val listener = listener

        /**
         * Views are looked up on every bind rather than cached in the holder.
         */
        fun bind(task: TaskEntity) {
            val taskContainer = itemView.findViewById<ShadowLinearLayout>(R.id.container)
            val taskPriority = itemView.findViewById<ImageView>(R.id.priority)
            val taskName = itemView.findViewById<TextView>(R.id.tv_task_name)
            val taskRoute = itemView.findViewById<ImageView>(R.id.route)
            val taskAddress = itemView.findViewById<TextView>(R.id.address)
            val taskFinishedDate = itemView.findViewById<TextView>(R.id.finishedDate)
            val taskNormViolate = itemView.findViewById<TextView>(R.id.isNormViolated)

            taskPriority.setImageResource(task.getPriorityResource())
            taskName.text = task.formattedName()
            taskRoute.isEnabled = task.isRouteAvailable()
            taskAddress.text = task.address
            // The label and date are joined with a single space: the finished-status string, then
            // the formatted finish date.
            taskFinishedDate.text =
                itemView.context.getString(R.string.task_status_finished) + " " + task.formattedFinishedDate()

            // Both branches set a color, so a recycled row never keeps the previous task's
            // background.
            when (task.isChecked) {
                true -> taskContainer.initBackground(R.color.colorShadow)
                else -> taskContainer.initBackground(R.color.colorPrimary)
            }

            // GONE, not INVISIBLE, so the row gives up the space when the norm is not violated.
            taskNormViolate.visibility = when (task.isNormViolated) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            // The analytics event carries an empty Bundle, and navigation starts right after
            // logging.
            taskRoute.setOnClickListener {
                FirebaseAnalytics.getInstance(itemView.context).logEvent("route_from_task_list",
                    Bundle()
                )
                itemView.context.goToNavigation(task)
            }

            itemView.setOnClickListener {
                listener.onItemClicked(task, itemView)
                // At tap time the row switches to the same shadow color used for a checked task,
                // before any rebind.
                taskContainer.initBackground(R.color.colorShadow)
            }
        }
    }

    /**
     * Spinner adapter with a single cancel entry; the task and listener are fixed at construction.
     */
    private class Adapter(
        private val context: Context,
        private val task: TaskEntity,
        listener: OnItemClickedListener<TaskEntity>
    ) : BaseAdapter() {

        private val listener = listener

        private val items: List<String> = listOf(
            context.getString(R.string.task_action_cancel)
        )

        override fun getItem(position: Int) = items[position]

        override fun getCount() = items.size

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            var view = convertView;

            if (view == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_icon_preview_item, parent, false)
            }
            // With one item only position 0 occurs, so every view gets the tag; the else branch
            // clears the tag for any other position.
            if (position == 0) {
                view?.tag = "task_action_item_tag"
            } else {
                view?.tag = null
            }

            return view!!
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView

            if (view == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_default_text_item, parent, false)
            }

            (view as TextView).text = getItem(position)
            (view as TextView).setOnClickListener {
                // Closes the popup before notifying the listener, and passes the dropdown row as
                // the clicked view.
                hideSpinnerDropDown(parent)
                listener.onItemClicked(task, view)
            }

            return view!!
        }

        // Closes the spinner popup by sending a back key press to the root view
        private fun hideSpinnerDropDown(parent: ViewGroup) {
            parent.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            parent.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }

        override fun getItemId(position: Int) = position.toLong()

    }
}
