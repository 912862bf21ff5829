/*
 * Supplies the two pages of the main task screen: position 0 builds the active task list, and
 * every other position builds the archive list.
 */
package ru.renrador.calmetia.ui.tasks.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.renrador.calmetia.ui.tasks.ArchiveTasksListFragment
import ru.renrador.calmetia.ui.tasks.TasksListFragment

class MainPageAdapter(fragmentActivity: FragmentActivity, taskId: String?) :
    FragmentStateAdapter(fragmentActivity) {

    val taskId = taskId

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            val fragment = TasksListFragment()
            // The task id is passed under "KEY_TASK_ID" only when present; with null the fragment
            // gets no arguments.
            if (taskId != null) {
                val bundle = Bundle()
                bundle.putString("KEY_TASK_ID", taskId)
                fragment.arguments = bundle
            }
            fragment
        } else {
            ArchiveTasksListFragment()
        }
    }

}
