/*
 * Supplies the fragments for the task details tabs: info, object, events, history and report. Each
 * is created for taskId, and the info and report fragments also receive isArchive. The page count
 * comes from the count argument rather than from the five known positions, so a count above five
 * makes getItem and getPageTitle throw for the extra pages. instantiateItem stores whatever
 * fragment the manager returns, new or restored, by its position. setTabIcon maps the same five
 * positions to selector drawables.
 */
package ui.tasks.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentPagerAdapter
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.BaseDetailsFragment
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import ru.renrador.calmetia.ui.tasks.details.TaskEventsFragment
import ru.renrador.calmetia.ui.tasks.details.TaskHistoryFragment
import ru.renrador.calmetia.ui.tasks.details.TaskInfoFragment
import ru.renrador.calmetia.ui.tasks.details.TaskObjectFragment
import ru.renrador.calmetia.ui.tasks.details.TaskReportFragment

class TaskDetailsPagerAdapter(
    activity: TaskDetailsActivity,
    private val taskId: String,
    private val isArchive: Boolean,
    count: Int
) : FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val context: Context = activity
    /**
     * Each slot stays null until instantiateItem fills it; the array's size is also what getCount
     * reports.
     */
    private val fragments = arrayOfNulls<BaseDetailsFragment>(count)
    var tabIndex = 0

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Positions 0 to 4 follow the same order as getItem and setTabIcon; any other position throws
     * IllegalArgumentException.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.task_details_info_title)
            1 -> context.getString(R.string.task_details_object_title)
            2 -> context.getString(R.string.task_details_events_title)
            3 -> context.getString(R.string.task_details_history_title)
            4 -> context.getString(R.string.tab_report)
            else -> throw IllegalArgumentException("There are no such item")
        }
    }

    /**
     * super may return a fragment the manager already holds without calling getItem, so recording
     * it here also covers fragments restored after recreation.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val frag = super.instantiateItem(container, position) as BaseDetailsFragment
        fragments[position] = frag
        return frag
    }

    /**
     * Called only when the manager has no fragment for the position; each fragment is built from
     * the taskId and isArchive given to the constructor.
     */
    override fun getItem(position: Int): BaseDetailsFragment {
        return when (position) {
            0 -> TaskInfoFragment.newInstance(taskId, isArchive)
            1 -> TaskObjectFragment.newInstance(taskId)
            2 -> TaskEventsFragment.newInstance(taskId)
            3 -> TaskHistoryFragment.newInstance(taskId)
            4 -> TaskReportFragment.newInstance(taskId, isArchive)
            else -> throw IllegalArgumentException("Incorrect number of items")
        }
    }

    /**
     * A null tab view or an index outside 0 to 4 leaves the tab as it is; otherwise the view must
     * contain tab_image_view.
     */
    fun setTabIcon(tabView: View?, tabIndex: Int) {
        if (tabView == null) {
            return
        }
        val imageView = tabView.findViewById<ImageView>(R.id.tab_image_view)
        val resource = when (tabIndex) {
            0 -> R.drawable.ic_information_about_task_selector_24dp
            1 -> R.drawable.ic_object_selector_24dp
            2 -> R.drawable.ic_follow_selector_24dp
            3 -> R.drawable.ic_history_selector_24dp
            4 -> R.drawable.ic_report_selector_24dp
            else -> return
        }
        imageView.setImageResource(resource)
    }
}
