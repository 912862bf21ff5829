/*
 * Opens the task list through TaskScreenTest and switches to the Archive tab. It checks the
 * archived rows in order and the intent a tapped row sends. The qualifier gives Russian strings
 * and a 2000dp-tall screen.
 */
package ru.renrador.calmetia.tasks

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-h2000dp")
class ArchiveTasksTest : TaskScreenTest() {

    @Test
    fun archiveTabListsArchivedTasksAndOpensOne() {
        val activity = openTasks().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        waitUntil { tabs.tabCount == 2 }

        tabs.getTabAt(1)!!.view.performClick()

        val archive = {
            activity.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.rvArchiveTaskList)
        }
        val list = waitForRows(archive) { it.size == 2 }
        // STORE comes before CAFE in the archive list.
        assertEquals(listOf(STORE, CAFE), rows(list))

        row(list, CAFE).performClick()

        val details = openedScreen(activity)!!
        assertEquals(TaskDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("T-0950", details.getStringExtra("KEY_TASK_ID"))
        // Opened from the archive, the intent carries no active task id.
        assertNull(details.getStringExtra("key_active_task_id"))
    }
}
