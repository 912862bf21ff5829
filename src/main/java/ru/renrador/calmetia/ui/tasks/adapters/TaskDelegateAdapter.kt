/*
 * Renders task rows for a list built from delegate adapters. onCreateViewHolder inflates item_task
 * and passes the shared listener to a TaskViewHolder. onBindViewHolder casts the generic item to
 * TaskEntity and calls bind. bind fills the row from the task, chooses visibility and colour for
 * the norm and creation dates, and wires the route and row clicks. Each bind also installs a new
 * private spinner Adapter whose one action reports taps to the same listener, passing the view
 * that was tapped.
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

import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.util.DateUtil
import ru.renrador.calmetia.util.ShadowLinearLayout
import ru.renrador.calmetia.util.goToNavigation

class TaskDelegateAdapter(listener: OnItemClickedListener<in TaskEntity>) :
    DelegateAdapter<ViewType> {

    /**
     * Unchecked cast from the contravariant parameter type. This class only ever passes TaskEntity
     * values, so a listener declared for a supertype still accepts them.
     */
    private val listener = listener as OnItemClickedListener<TaskEntity>

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        TaskViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(
                    R.layout.item_task,
                    parent,
                    false
                ), listener
        )

    /**
     * Task rows ignore update; their content is set only when bind runs.
     */
    override fun update(item: ViewType) {
        // DO NOTHING
    }

    /**
     * Expects the dispatcher to pair TaskEntity items with holders made by onCreateViewHolder; any
     * other pairing throws ClassCastException. position and count are unused.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) {
        (holder as TaskViewHolder).bind(item as TaskEntity)
    }

    class TaskViewHolder(rootView: View, listener: OnItemClickedListener<in TaskEntity>) :
        RecyclerView.ViewHolder(rootView) {

        private val listener = listener as OnItemClickedListener<TaskEntity>

        /**
         * Looks up every child view on each call. Both branches of each visibility and colour
         * choice must be set, because a recycled holder keeps whatever the previous task left.
         */
        fun bind(task: TaskEntity) {
            with(itemView) {
                val viewChecked = findViewById<View>(R.id.viewChecked)
                val container = findViewById<ShadowLinearLayout>(R.id.container)
                val repairDate = findViewById<TextView>(R.id.repairDate)
                val actions = findViewById<AppCompatSpinner>(R.id.actions)
                val priority = findViewById<ImageView>(R.id.priority)
                val taskName = findViewById<TextView>(R.id.tv_task_name)
                val route = findViewById<ImageView>(R.id.route)
                val address = findViewById<TextView>(R.id.address)
                val creationDate = findViewById<TextView>(R.id.createdDate)
                val normViolatedMessage = findViewById<TextView>(R.id.isNormViolated)
                val normDate = findViewById<TextView>(R.id.normDate)

                repairDate.text = task.formattedRepairDate(context)

                // A fresh spinner adapter is tied to this task, so a recycled row never reports
                // the previous task's action.
                actions.adapter = Adapter(context, task, listener)
                priority.setImageResource(task.getPriorityResource())
                taskName.text = task.formattedName()
                route.isEnabled = task.isRouteAvailable()
                address.text = task.address

                // The norm date row is shown only when the task has one; otherwise it is GONE and
                // takes no space.
                if (task.normDate != null) {
                    normDate.visibility = View.VISIBLE
                    normDate.text = DateUtil.getDateForNorm(DateUtil.getUtcDateFromStr(task.normDate)!!)
                } else {
                    normDate.visibility = View.GONE
                }

                // A null isNormViolated counts as not violated. A violated task shows the warning
                // in place of the creation date and colours the norm date with error_text.
                if (task.isNormViolated == true) {
                    normViolatedMessage.visibility = View.VISIBLE
                    creationDate.visibility = View.GONE
                    normDate.setTextColor(itemView.resources.getColor(R.color.error_text))
                } else {
                    normViolatedMessage.visibility = View.GONE
                    val creationDateFormatted = task.formattedCreatedDate(itemView.context)
                    creationDate.text = creationDateFormatted
                    // The creation date row is hidden when the formatted text is empty.
                    if (creationDateFormatted.isNotEmpty()) {
                        creationDate.visibility = View.VISIBLE
                    } else {
                        creationDate.visibility = View.GONE
                    }
                    normDate.setTextColor(itemView.resources.getColor(R.color.grey))
                }

                // A null isChecked counts as unchecked; checked tasks get the shadow background.
                if (task.isChecked == true) {
                    container.initBackground(R.color.colorShadow)
                } else {
                    container.initBackground(R.color.colorPrimary)
                }

                // Logs an analytics event with an empty Bundle, then starts navigation for this
                // task. A disabled route view, as set from isRouteAvailable, does not deliver the
                // click.
                route.setOnClickListener {
                    FirebaseAnalytics.getInstance(itemView.context)
                        .logEvent("route_from_task_list", Bundle())
                    itemView.context.goToNavigation(task)
                }
                // Notifies the listener twice, first with the row and then with viewChecked. It
                // then shades the container at once instead of waiting for a rebind.
                itemView.setOnClickListener {
                    listener.onItemClicked(task, itemView)
                    listener.onItemClicked(task, viewChecked)
                    container.initBackground(R.color.colorShadow)
                }
            }
        }
    }

    /**
     * Backs the per-row actions spinner. The collapsed spinner uses an icon layout, and the
     * dropdown rows are text labels.
     */
    private class Adapter(
        private val context: Context,
        private val task: TaskEntity,
        listener: OnItemClickedListener<in TaskEntity>
    ) : BaseAdapter() {

        private val listener = listener as OnItemClickedListener<TaskEntity>

        /**
         * There is one entry, so getCount is 1 and position 0 is the only valid index.
         */
        private val items = listOf(context.getString(R.string.task_action_cancel))

        override fun getItem(position: Int) = items[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getCount(): Int = items.size

        /**
         * Reuses convertView or inflates the icon preview layout. No text is set here, so the
         * collapsed spinner shows only what that layout holds.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View? = convertView
                ?: LayoutInflater.from(context).inflate(
                    R.layout.spinner_icon_preview_item,
                    parent,
                    false
                )

            // Position 0 is the only position, so every view returned here carries this tag.
            if (position == 0) view?.setTag("task_action_item_tag")

            return view!!
        }

        /**
         * The cast requires the root of spinner_default_text_item to be a TextView.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = (convertView ?: LayoutInflater.from(context).inflate(
                R.layout.spinner_default_text_item,
                parent,
                false
            )) as TextView

            view.text = getItem(position)

            // The row handles the tap itself: it closes the popup and then reports the task with
            // the tapped label view to the listener.
            view.setOnClickListener {
                hideSpinnerDropDown(parent)
                listener.onItemClicked(task, it)
            }

            return view
        }

        // Closes the dropdown by simulating a Back key press
        private fun hideSpinnerDropDown(parent: ViewGroup) {
            // Sends both DOWN and UP so the window holding the dropdown list gets a complete back
            // key press.
            parent.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            parent.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
    }
}
