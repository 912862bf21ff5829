package ru.renrador.calmetia.details

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import ru.renrador.calmetia.ui.tasks.details.TaskInfoFragment

/**
 * Opens the details screen the way the task list does (the task's id plus the active task's extras).
 * The screens' ten-second polls wait on [clock], which a test moves on by hand.
 */
abstract class TaskDetailsScreen : BackendTest() {

    val clock = TestScheduler()

    @Before
    fun holdPolls() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun releasePolls() {
        RxJavaPlugins.reset()
    }

    fun openFromList(taskId: String?): TaskDetailsActivity {
        val active = backend.state["tasks"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["status"].asString == "started" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), TaskDetailsActivity::class.java).apply {
            putExtra("KEY_TASK_ID", taskId)
            putExtra("key_active_task_id", active?.get("id")?.asString)
            putExtra("key_active_task_object_number", active?.get("object_number")?.asInt ?: 0)
            putExtra("key_active_task_object_name", active?.get("object_name")?.asString)
        }
        return Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
    }

    /** Opens the task and waits for its Info tab to show it. */
    fun openInfo(taskId: String): TaskDetailsActivity {
        val screen = openFromList(taskId)
        waitUntil { screen.info()?.findViewById<TextView>(R.id.address)?.text?.isNotEmpty() == true }
        return screen
    }

    fun TaskDetailsActivity.info(): View? =
        supportFragmentManager.fragments.filterIsInstance<TaskInfoFragment>().firstOrNull()?.view

    fun <T : View> TaskDetailsActivity.infoView(id: Int): T = info()!!.findViewById(id)

    fun status(taskId: String): String = backend.task(taskId)!!["status"].asString
}
