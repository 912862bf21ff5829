/*
 * Covers the Object tab on a tall screen. It checks which sections and rows appear for a task with
 * full data and for one without video or parts. It also checks how polling picks up a changed part
 * and a removed task, and where the configurator button and a photo tile lead. Backend edits run
 * under the backend lock while the main looper clock is advanced to let polling run. Started
 * activities are taken from the shadow and built by hand to check what they load.
 */
package ru.renrador.calmetia.objecttab

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.ConfiguratorActivity
import ru.renrador.calmetia.ui.tasks.details.photo.TaskPhotoActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class TaskObjectTest : BackendTest() {

    @Test
    fun objectTabShowsTheObjectAndPollsIt() {
        val activity = openTaskTab("T-1001", OBJECT_TAB)
        // Each section title passed here is tapped, so its rows are laid out before texts is read.
        val list = objectList(activity, R.string.task_object_status, R.string.task_object_zones,
            R.string.task_object_cameras, R.string.task_object_customers, R.string.task_object_photos_title)

        val texts = list.texts()
        assertTrue(texts.containsAll(listOf("Renrador Hub 4G, прошивка 2.14.3", "Зал", "Склад", "Касса",
            "Входная дверь", "Тревожная кнопка, касса", "Вход", string(R.string.task_object_add_camera),
            "Смирнова Анна Сергеевна", "Кузнецов Олег")))
        assertEquals(string(R.string.task_object_part_state_disarm), list.row("Склад").findViewById<TextView>(R.id.state).text.toString())
        // photosGrid is a nested list inside the Object list, and T-1001 starts with one photo.
        assertEquals(1, list.findViewById<RecyclerView>(R.id.photosGrid).adapter!!.itemCount)

        // Arming part 2 only on the backend and then advancing ten seconds shows that a poll
        // refreshes the row without a tap.
        edit { objectOf("T-1001").item("parts") { it["number"].asInt == 2 }.addProperty("state", "armed") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitUntil { list.row("Склад").findViewById<TextView>(R.id.state).text == string(R.string.task_object_part_state_arm) }

        // Once the task is gone from the backend, the next poll's failure shows the activity's
        // error layout.
        edit { backend.state["tasks"].asJsonArray.remove(backend.task("T-1001")) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitUntil { activity.findViewById<ConstraintLayout>(R.id.error).visibility == View.VISIBLE }
    }

    @Test
    fun withoutVideoOrPartsTheObjectShowsItsStateAndNoCameras() {
        val activity = openTaskTab("T-1002", OBJECT_TAB)
        val list = objectList(activity, R.string.task_object_status, R.string.task_object_customers)

        val texts = list.texts()
        // Without video data the cameras title is absent; without parts the status section still
        // shows a disarm state text, and the configurator buttons are gone.
        assertFalse(string(R.string.task_object_cameras) in texts)
        assertTrue(texts.containsAll(listOf(string(R.string.task_object_part_state_disarm),
            string(R.string.task_object_customers_invitation), "Иванов Павел Андреевич", string(R.string.task_object_photos_empty))))
        assertEquals(View.GONE, list.findViewById<View>(R.id.ll_configurator_buttons).visibility)
    }

    @Test
    fun configuratorButtonOpensTheTaskConfiguratorPage() {
        val activity = openTaskTab("T-1001", OBJECT_TAB)
        val list = objectList(activity)

        list.findViewById<View>(R.id.btn_configurator).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ConfiguratorActivity::class.java.name, intent.component!!.className)
        assertEquals("T-1001", intent.getStringExtra(ConfiguratorActivity.KEY_TASK_ID))
        val configurator = Robolectric.buildActivity(ConfiguratorActivity::class.java, intent).setup().get()
        val webView = configurator.findViewById<WebView>(R.id.webView)
        // The configurator page comes from the local test server with object number 1024 at the
        // end of the path; only the port varies.
        assertTrue(shadowOf(webView).lastLoadedUrl.matches(Regex("http://127\\.0\\.0\\.1:\\d+/configurator/1024")))
    }

    @Test
    fun aPhotoOpensThePhotoPagerOnItself() {
        edit {
            // Each size key of the added photo gets the same file address string.
            val photo = JsonObject().apply { listOf("thumbnail", "small", "medium", "large").forEach { addProperty(it, "{base}/files/obj-1024-2") } }
            backend.task("T-1001")!!["photo"].asJsonArray.add(photo)
        }
        val activity = openTaskTab("T-1001", OBJECT_TAB)
        val grid = objectList(activity, R.string.task_object_photos_title).findViewById<RecyclerView>(R.id.photosGrid)
        // Two tiles: the photo T-1001 already had and the one added above.
        waitUntil { grid.childCount == 2 }

        grid.getChildAt(1).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TaskPhotoActivity::class.java.name, intent.component!!.className)
        val photos = Robolectric.buildActivity(TaskPhotoActivity::class.java, intent).setup().get()
        // Opening the second tile starts the pager on it, so the title reads 2 of 2; moving to
        // item 0 changes it to 1 of 2.
        assertEquals(string(R.string.photoCounterTitle, 2, 2), photos.title)
        val pager = photos.findViewById<ViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        pager.setCurrentItem(0, false)
        assertEquals(string(R.string.photoCounterTitle, 1, 2), photos.title)
    }
}
