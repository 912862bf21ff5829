/*
 * Checks the task log list opened from the Info tab: its polling, its page-by-page loading as it
 * scrolls and the reload row after a failed page. Entries are written straight into the backend's
 * actions map, and rows are counted by view type, since the list also holds rows that are not log
 * entries.
 */
package ru.renrador.calmetia.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import ru.renrador.calmetia.ui.tasks.details.TaskLogsFragment

@RunWith(RobolectricTestRunner::class)
class TaskLogsTest : TaskDetailsScreen() {

    private fun TaskDetailsActivity.openLog(): RecyclerView {
        infoView<View>(R.id.btnLogs).performClick()
        waitUntil { supportFragmentManager.findFragmentByTag("Logs")?.view != null }
        val fragment = supportFragmentManager.findFragmentByTag("Logs") as TaskLogsFragment
        return fragment.requireView().findViewById(R.id.task_details_log_list)
    }

    /**
     * Counts positions whose view type equals the enum's ordinal, so rows of other types are left
     * out.
     */
    private fun RecyclerView.count(type: ListItemType) = adapter!!.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) == type.ordinal } }

    private fun action(id: String, day: Int) = JsonObject().apply {
        addProperty("action_id", id)
        // The day is zero-padded to two digits, e.g. 5 gives 05.
        addProperty("datetime", "2026-12-%02dT10:00:00".format(day))
        addProperty("type", "state")
        addProperty("action", "assign")
        add("actor", JsonObject().apply { addProperty("role", "dispatcher"); addProperty("name", "Диспетчер Орлова") })
        add("state", JsonObject().apply { addProperty("from", "opened"); addProperty("to", "assigned") })
        addProperty("reason", "")
    }

    /** Gives T-1002 a log of 45 entries, two pages. */
    private fun longLog() {
        // 45 entries make one full page of 30 and a second of 15, as the scroll test counts.
        backend.state["actions"].asJsonObject.add("T-1002", JsonArray().apply { (1..45).forEach { add(action("b-$it", 14)) } })
    }

    @Test
    fun logButtonOpensTheTaskLogWhichPolls() {
        logIn()
        val list = openInfo("T-1001").openLog()
        waitUntil { list.count(ListItemType.TASK_LOG) == 3 }

        backend.state["actions"].asJsonObject["T-1001"].asJsonArray.apply {
            // Copying, clearing and adding back puts the new entry ahead of the older ones.
            val all = deepCopy()
            asList().clear()
            add(action("a-99", 17))
            addAll(all)
        }
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        waitUntil { list.count(ListItemType.TASK_LOG) == 4 }
    }

    @Test
    fun moreEntriesLoadAsTheListScrolls() {
        logIn()
        longLog()
        val list = openInfo("T-1002").openLog()
        waitUntil { list.count(ListItemType.TASK_LOG) == 30 }

        // Scrolling far past the end asks for the next page.
        list.scrollBy(0, 100000)

        waitUntil { list.count(ListItemType.TASK_LOG) == 45 }
    }

    @Test
    fun failedPageShowsAReloadRowThatLoadsItAgain() {
        logIn()
        longLog()
        val list = openInfo("T-1002").openLog()
        waitUntil { list.count(ListItemType.TASK_LOG) == 30 }
        val tasks = backend.state["tasks"].asJsonArray
        val task = backend.task("T-1002")!!
        // With the task gone from the backend, loading the next page fails.
        tasks.remove(task)

        list.scrollBy(0, 100000)
        waitUntil { list.count(ListItemType.RELOAD) == 1 }
        assertEquals(30, list.count(ListItemType.TASK_LOG))

        tasks.add(task)
        // The reload row is last and must be bound to a view holder before its button can be
        // clicked.
        waitUntil { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.button).performClick()
        waitUntil { list.count(ListItemType.TASK_LOG) == 45 }
    }
}
