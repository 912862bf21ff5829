/*
 * Backs the task details pager with five fragments: info, object, events, history and report, each
 * built for one task id. pageCount sizes the instance cache and sets getCount. getItem,
 * getPageTitle and updateTabView know only positions 0 to 4, so a pageCount above 5 makes getItem
 * and getPageTitle throw. Instantiated fragments are remembered per position, so the caller can
 * reach the one at selectedItem.
 */
package ru.renrador.calmetia.ui.tasks.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentStatePagerAdapter

import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.BaseDetailsFragment
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import ru.renrador.calmetia.ui.tasks.details.TaskEventsFragment
import ru.renrador.calmetia.ui.tasks.details.TaskHistoryFragment
import ru.renrador.calmetia.ui.tasks.details.TaskInfoFragment
import ru.renrador.calmetia.ui.tasks.details.TaskObjectFragment
import ru.renrador.calmetia.ui.tasks.details.TaskReportFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
 * state.
 */
class TaskDataAdapter(
    activity: TaskDetailsActivity,
    private val taskId: String,
    private val isActive: Boolean,
    pageCount: Int
) : FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val context: Context = activity
    private val items = arrayOfNulls<BaseDetailsFragment>(pageCount)
    /**
     * Not updated within this class; selectedFragment uses it as an index into items, so it must
     * stay below pageCount.
     */
    var selectedItem: Int = 0

    override fun getItem(position: Int): BaseDetailsFragment {
        return when (position) {
            0 -> TaskInfoFragment.newInstance(taskId, isActive)
            1 -> TaskObjectFragment.newInstance(taskId)
            2 -> TaskEventsFragment.newInstance(taskId)
            3 -> TaskHistoryFragment.newInstance(taskId)
            4 -> TaskReportFragment.newInstance(taskId, isActive)
            else -> throw IllegalArgumentException("Incorrect number of items")
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super either reuses a fragment it already holds or creates one via getItem, so caching
        // its result keeps items pointing at the instance actually in the pager.
        return (super.instantiateItem(container, position) as BaseDetailsFragment).also {
            items[position] = it
        }
    }

    override fun getCount() = items.size

    override fun getPageTitle(position: Int) = when (position) {
        0 -> context.getString(R.string.task_details_info_title)
        1 -> context.getString(R.string.task_details_object_title)
        2 -> context.getString(R.string.task_details_events_title)
        3 -> context.getString(R.string.task_details_history_title)
        4 -> context.getString(R.string.tab_report)
        else -> throw IllegalArgumentException("There are no such item")
    }

    fun selectedFragment(): BaseDetailsFragment? {
        // Returns null until the page at selectedItem has been instantiated.
        return getSavedItem(selectedItem)
    }

    fun updateTabView(tabView: View?, position: Int) {
        if (tabView == null) return
        val iv = tabView.findViewById<ImageView>(R.id.icon)
        // Positions outside 0 to 4 leave the icon unchanged.
        when (position) {
            0 -> iv.setImageResource(R.drawable.ic_info)
            1 -> iv.setImageResource(R.drawable.ic_object)
            2 -> iv.setImageResource(R.drawable.ic_events)
            3 -> iv.setImageResource(R.drawable.ic_history)
            4 -> iv.setImageResource(R.drawable.ic_report)
        }
    }

    private fun getSavedItem(position: Int): BaseDetailsFragment? {
        return items[position]
    }
}
