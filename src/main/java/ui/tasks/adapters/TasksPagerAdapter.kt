/*
 * Provides two fixed pages: position 0 is the active task list and every other position is the
 * archive list. When a taskId is given, it is passed to the active list fragment as the
 * KEY_TASK_ID argument; a null taskId leaves that fragment without arguments.
 */
package ui.tasks.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.renrador.calmetia.ui.tasks.ArchiveTasksListFragment
import ru.renrador.calmetia.ui.tasks.TasksListFragment

class TasksPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val taskId: String?
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            TasksListFragment().apply {
                if (taskId != null) {
                    val bundle = Bundle()
                    bundle.putString("KEY_TASK_ID", taskId)
                    arguments = bundle
                }
            }
        } else {
            ArchiveTasksListFragment()
        }
    }
}
