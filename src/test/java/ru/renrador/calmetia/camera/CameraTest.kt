package ru.renrador.calmetia.camera

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.camera.CameraActivity
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity
import ru.renrador.calmetia.util.Constants
import java.time.Duration

/**
 * Opens cameras the way a user does: task details from the list, the Object tab, its Cameras section.
 * The screen is tall so the whole Object list is laid out.
 */
@Config(qualifiers = "h2000dp")
abstract class CameraTest : BackendTest() {

    /** Frames come as the clock moves, so the adding screen's endless loader animation can't hold up idle(). */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** T-1001 is started and stored as the task in work; [taskId] is opened as the list opens it. */
    fun openObjectTab(taskId: String): TaskDetailsActivity {
        logIn()
        preferences.setString(Constants.PREFERENCE_TASK_IN_WORK_ID, "T-1001")
        val intent = Intent(app, TaskDetailsActivity::class.java)
            .putExtra(TaskDetailsActivity.KEY_TASK_ID, taskId)
            .putExtra(TaskDetailsActivity.KEY_ACTIVE_TASK_ID, "T-1001")
            .putExtra(TaskDetailsActivity.KEY_ACTIVE_TASK_OBJECT_NUMBER, 1024)
            .putExtra(TaskDetailsActivity.KEY_ACTIVE_TASK_OBJECT_NAME, "Кафе «Ромашка»")
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
        val tabs = details.findViewById<TabLayout>(R.id.tab_layout)
        runUntil { tabs.tabCount > 1 }
        tabs.getTabAt(1)!!.view.performClick()
        row(details, app.getString(R.string.task_object_cameras)).performClick()
        return details
    }

    /** Taps [rowText] on the Object tab and starts the activity it opens. */
    fun openCamera(details: TaskDetailsActivity, rowText: String): CameraActivity {
        row(details, rowText).performClick()
        val intent = shadowOf(details).nextStartedActivity
        return Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
    }

    /** The shown Object tab row holding [text], once the list has it. */
    fun row(details: TaskDetailsActivity, text: String): View {
        var found: View? = null
        runUntil {
            val list = details.findViewById<RecyclerView>(R.id.task_details_object_list)
            found = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { it.height > 0 && hasText(it, text) } }
            found != null
        }
        val row = found!!
        return row.findViewById<View>(R.id.cl_item_camera) ?: row.findViewById<View>(R.id.cl_item_add_camera) ?: row
    }

    private fun hasText(v: View, text: String): Boolean = when (v) {
        is TextView -> v.text.toString() == text
        is ViewGroup -> (0 until v.childCount).any { hasText(v.getChildAt(it), text) }
        else -> false
    }

    /** Like waitUntil, but lets the app's clock move too, so layout passes and short delays run. */
    fun runUntil(condition: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /** The app's dialog now shown, if any. */
    fun dialog(activity: AppCompatActivity) = activity.supportFragmentManager.findFragmentByTag("custom_dialog") as DialogFragment?

    fun dialogText(activity: AppCompatActivity) = dialog(activity)?.dialog?.findViewById<TextView>(R.id.dialogMessage)?.text?.toString()

    fun confirmDialog(activity: AppCompatActivity) {
        dialog(activity)!!.dialog!!.findViewById<View>(R.id.dialogPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
