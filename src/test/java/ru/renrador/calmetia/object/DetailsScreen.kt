package ru.renrador.calmetia.objecttab

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity

const val OBJECT_TAB = 1
const val EVENTS_TAB = 2
const val HISTORY_TAB = 3

/** Opens a task the way the task list does (T-1001 is the task in work) and selects one of its tabs. */
fun BackendTest.openTaskTab(taskId: String, tab: Int): TaskDetailsActivity {
    logIn()
    val intent = Intent(ApplicationProvider.getApplicationContext(), TaskDetailsActivity::class.java)
        .putExtra(TaskDetailsActivity.KEY_TASK_ID, taskId)
        .putExtra(TaskDetailsActivity.KEY_ACTIVE_TASK_ID, "T-1001")
        .putExtra(TaskDetailsActivity.KEY_ACTIVE_TASK_OBJECT_NUMBER, 1024)
        .putExtra(TaskDetailsActivity.KEY_ACTIVE_TASK_OBJECT_NAME, "Кафе «Ромашка»")
    val activity = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
    val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
    waitUntil { tabs.tabCount > tab }
    tabs.getTabAt(tab)!!.select()
    return activity
}

/** The Object tab's list once its first load is shown, with [sections] expanded by a tap on their titles. */
fun BackendTest.objectList(activity: TaskDetailsActivity, vararg sections: Int): RecyclerView {
    val list = activity.findViewById<RecyclerView>(R.id.task_details_object_list)
    waitUntil { list.childCount > 0 }
    sections.forEach { list.row(string(it)).performClick() }
    idle()
    return list
}

/** Changes the stand-in's data between requests. */
fun <T> BackendTest.edit(change: () -> T): T = synchronized(backend) { change() }

fun BackendTest.objectOf(taskId: String): JsonObject = backend.objectOf(backend.task(taskId)!!)

fun JsonObject.item(key: String, match: (JsonObject) -> Boolean): JsonObject = this[key].asJsonArray.map { it.asJsonObject }.first(match)

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun string(id: Int, vararg args: Any): String = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

/** Texts of every TextView in the list's laid-out rows, in order. */
fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { getChildAt(it).texts() }

fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The first laid-out row holding a TextView with exactly [text]. */
fun RecyclerView.row(text: String): View = (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }
