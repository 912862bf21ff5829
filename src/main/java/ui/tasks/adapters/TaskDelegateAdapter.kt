/*
 * Renders active task rows together with a per-row action menu. createViewHolder inflates the task
 * row. bind fills in the date, priority, label, address and norm fields, sets the shadow from the
 * checked state, and attaches a new TaskActionSpinnerAdapter to the row's spinner. That spinner
 * lists one action. Choosing it closes the dropdown and reports the task, along with the dropdown
 * view, to the same listener the row uses. A tap on the row calls the listener twice, first with
 * the row and then with the selection view, so the listener can tell actions apart by the view it
 * is handed.
 */
package ui.tasks.adapters

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.entities.TaskEntity
import app.calmetia.common.AdapterDelegate
import app.calmetia.common.ItemClickListener
import app.calmetia.common.ListItem
import app.calmetia.util.DateUtils
import com.google.firebase.analytics.FirebaseAnalytics
import ru.renrador.calmetia.R
import ru.renrador.calmetia.util.ShadowLinearLayout
import app.calmetia.util.DateUtils2

class TaskDelegateAdapter(private val listener: ItemClickListener) : AdapterDelegate {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_task, parent, false)
        return TaskViewHolder(view, listener)
    }

    /**
     * The casts require a TaskEntity and a holder from createViewHolder; a mismatch throws
     * ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int, itemViewType: Int) {
        (holder as TaskViewHolder).bind(item as TaskEntity)
    }

    override fun update(item: ListItem) {}

    class TaskViewHolder(
        rootView: View,
        private val listener: ItemClickListener
    ) : RecyclerView.ViewHolder(rootView) {

        fun bind(task: TaskEntity) {
            val checkBox = itemView.findViewById<View>(R.id.list_item_select_task_select_view)
            val contentView = itemView.findViewById<ShadowLinearLayout>(R.id.list_item_task_content_view)
            val deadlineTextView = itemView.findViewById<TextView>(R.id.list_item_task_date_text_view)
            val actionSpinner = itemView.findViewById<AppCompatSpinner>(R.id.list_item_task_action_spinner)
            val statusImageView = itemView.findViewById<ImageView>(R.id.list_item_task_status_image_view)
            val taskNumberTextView = itemView.findViewById<TextView>(R.id.list_item_number_view)
            val locationImageView = itemView.findViewById<ImageView>(R.id.list_item_task_gps_image_view)
            val addressTextView = itemView.findViewById<TextView>(R.id.list_item_address_text_view)
            val mediaTextView = itemView.findViewById<TextView>(R.id.list_item_task_media_text_view)
            val normaTextView = itemView.findViewById<TextView>(R.id.list_item_task_norma_text_view)
            val notificationTextView = itemView.findViewById<TextView>(R.id.list_item_normadate_text_view)

            deadlineTextView.text = task.formatDate(itemView.context)
            // A new spinner adapter is built on every bind so that a recycled row's menu reports
            // its current task, not the previous one.
            actionSpinner.adapter = TaskActionSpinnerAdapter(itemView.context, task, listener)

            statusImageView.setImageResource(task.priorityResId)
            taskNumberTextView.text = task.objectLabel
            locationImageView.isEnabled = task.hasLocation()
            addressTextView.text = task.address

            // The norm date line is shown only when normDate is present; its value is parsed by
            // DateUtils.Parser and reformatted by DateUtils.format.
            if (task.normDate != null) {
                notificationTextView.visibility = View.VISIBLE
                val date = DateUtils.Parser.parse(task.normDate)
                notificationTextView.text = DateUtils.format(date)
            } else {
                notificationTextView.visibility = View.GONE
            }

            // The two branches exclude each other. A violated norm shows the norm badge, hides the
            // media line and colours the norm date with base_not_designated_927783. Otherwise the
            // badge is hidden, the media line carries formatNormText's result and the date uses
            // black_40_percent_transparency.
            if (task.isNormViolated == true) {
                normaTextView.visibility = View.VISIBLE
                mediaTextView.visibility = View.GONE
                notificationTextView.setTextColor(itemView.resources.getColor(R.color.base_not_designated_927783))
            } else {
                val inspectionTrajectorySequence = task.formatNormText(itemView.context)
                normaTextView.visibility = View.GONE
                mediaTextView.text = inspectionTrajectorySequence
                // An empty result hides the media line; for example, "" gives GONE and any
                // non-empty text gives VISIBLE.
                mediaTextView.visibility = if (inspectionTrajectorySequence.isNotEmpty()) View.VISIBLE else View.GONE
                notificationTextView.setTextColor(itemView.resources.getColor(R.color.black_40_percent_transparency))
            }
            // A null checked value falls to default_shadow, the same as unchecked.
            if (task.checked == true) {
                contentView.setShadow(R.color.min_shadow)
            } else {
                contentView.setShadow(R.color.default_shadow)
            }

            // These listeners are reattached on every bind, so a recycled row always acts on its
            // current task.
            locationImageView.setOnClickListener {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(itemView.context)
                firebaseAnalytics
                    .logEvent("route_from_task_list", Bundle())
                DateUtils2.openRoute(itemView.context, task)
            }

            // One tap makes two listener calls in a fixed order, first with itemView and then with
            // the checkBox view, before the shadow changes to min_shadow.
            itemView.setOnClickListener {
                listener.onItemClicked(task, itemView)
                listener.onItemClicked(task, checkBox)
                contentView.setShadow(R.color.min_shadow)
            }
        }

    }

    /**
     * Spinner adapter for a single row. items holds one string, so getCount returns 1 and the
     * spinner only ever asks for position 0.
     */
    private class TaskActionSpinnerAdapter(
        private val context: Context,
        private val task: TaskEntity,
        private val listener: ItemClickListener
    ) : BaseAdapter() {
        private val items = listOf(
            context.getString(R.string.task_action_cancel)
        )

        override fun getItem(position: Int): String {
            return items[position]
        }

        /**
         * Item ids are simply the positions, so the one entry has id 0.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getCount(): Int {
            return items.size
        }

        /**
         * The closed spinner shows list_item_task_action as it is inflated or reused; no item text
         * is written into it.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView ?: LayoutInflater.from(
                context
            ).inflate(R.layout.list_item_task_action, parent, false)

            // Because the single item sits at position 0, every view returned from here receives
            // this tag.
            if (position == 0) {
                view.tag = "task_action_item_tag"
            }

            return view
        }

        /**
         * The cast requires item_object_type_spinner_dropdown to have a TextView as its root;
         * otherwise it throws ClassCastException.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = (convertView ?: LayoutInflater.from(context).inflate(
                R.layout.item_object_type_spinner_dropdown,
                parent,
                false
            )) as TextView

            view.text = getItem(position)

            // The dropdown row handles its own tap. The dropdown is dismissed first, then the
            // listener receives the task and this dropdown view.
            view.setOnClickListener {
                dismissSpinner(parent)

                listener.onItemClicked(task, view)
            }

            return view
        }

        // Closes the open dropdown by sending a back key press
        private fun dismissSpinner(parent: ViewGroup) {
            // Both events go to the root view of the dropdown's parent, a down event followed by
            // an up event, which together form one full press.
            parent.rootView
                .dispatchKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_BACK
                    )
                )
            parent.rootView
                .dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }

    }
}
