/*
 * Checks the events tab of a task: events load in pages, a failed page turns into a reload row,
 * and polling puts a new event at the top. eventList waits first for the TaskEventsFragment's view
 * and then for its first rows. scrollToEnd scrolls far past the last row so that the next page
 * load starts.
 */
package ru.renrador.calmetia.objecttab

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import ru.renrador.calmetia.ui.tasks.details.TaskEventsFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TaskEventsTest : BackendTest() {

    private fun eventList(activity: TaskDetailsActivity): RecyclerView {
        waitUntil { activity.supportFragmentManager.fragments.any { it is TaskEventsFragment && it.view != null } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<TaskEventsFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount > 0 }
        return list
    }

    /**
     * Returns the button of the first laid-out row that has one; in these tests that is the reload
     * row shown after a failed page.
     */
    private fun reloadButton(list: RecyclerView): View? =
        (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.button) }

    private fun RecyclerView.scrollToEnd() {
        scrollBy(0, 100000)
        idle()
    }

    @Test
    fun eventsComeInPagesOfThirtyAndMoreOnScroll() {
        val list = eventList(openTaskTab("T-1001", EVENTS_TAB))
        // The first page holds 30 events and the adapter counts one more item beside them; after
        // scrolling, all 42 backend events give 42 + 1.
        assertEquals(30 + 1, list.adapter!!.itemCount)

        list.scrollToEnd()

        waitUntil { list.adapter!!.itemCount == 42 + 1 }
    }

    @Test
    fun aFailedPageShowsAReloadRowThatLoadsItAgain() {
        val list = eventList(openTaskTab("T-1001", EVENTS_TAB))
        // Removing T-1001 from the backend makes the next page request fail; the removed task is
        // returned so it can be added back before the reload.
        val task = edit { backend.task("T-1001")!!.also { backend.state["tasks"].asJsonArray.remove(it) } }

        list.scrollToEnd()
        waitUntil { reloadButton(list) != null }
        edit { backend.state["tasks"].asJsonArray.add(task) }
        reloadButton(list)!!.performClick()

        waitUntil { list.adapter!!.itemCount == 42 + 1 }
    }

    @Test
    fun pollingShowsANewEventFirst() {
        val list = eventList(openTaskTab("T-1001", EVENTS_TAB))
        edit {
            objectOf("T-1001")["events"].asJsonArray.apply {
                val all = toList()
                while (size() > 0) remove(0)
                add(JsonParser.parseString("""{"code": "E130", "class_name": "Тревога", "description": "Новая тревога",
                    "part_number": 1, "zone_or_user": 2, "channel_name": "GPRS", "datetime": "2026-12-17T10:00:00"}"""))
                all.forEach { add(it) }
            }
        }

        // Advancing the main looper clock by ten seconds lets any poll scheduled within that time
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        waitUntil { "Новая тревога" in list.getChildAt(0).texts() }
    }
}
