/*
 * Covers refusing a task in several cases. From a row's action menu, a user without the archive
 * reaches TaskRefuseActivity; for the task in work a dialog is shown instead. It also checks the
 * refuse screen's comment validation and its handling of an unknown task. refuseFromMenu opens the
 * row's Spinner popup and clicks the cancel item, found by searching the popup's view tree with
 * find. send types a comment, taps send and idles the main looper.
 */
package ru.renrador.calmetia.tasks

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.app.Application
import org.robolectric.shadows.ShadowDialog
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.TaskRefuseActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-h2000dp")
class TaskRefuseTest : TaskScreenTest() {

    /** Opens the row's action menu and taps its one item, as a user does. */
    private fun refuseFromMenu(list: RecyclerView, task: String) {
        row(list, task).findViewById<Spinner>(R.id.actions).performClick()
        // 50 ms of looper time lets the popup window show before its content is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        find(shadowOf(context as Application).latestPopupWindow.contentView) {
            it is TextView && it.text == context.getString(R.string.task_action_cancel)
        }!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Depth-first, pre-order search: it returns the first matching view, or null if none matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun openRefuse(taskId: String) = Robolectric.buildActivity(TaskRefuseActivity::class.java,
        Intent(context, TaskRefuseActivity::class.java).putExtra("KEY_TASK_ID", taskId)).setup().get()

    private fun TaskRefuseActivity.send(comment: String) {
        findViewById<EditText>(R.id.etResolution).setText(comment)
        findViewById<View>(R.id.btnSend).performClick()
        // idle runs only the main-thread work already posted; backend replies are awaited
        // separately with waitUntil.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusingATaskFromItsRowSendsTheCommentAndDropsItsSeenFlag() {
        val activity = openTasks(SMIRNOV).get()
        val list = waitForRows({ activity.onlyList() }) { FLAT in it }
        // Waits until T-1002 is stored locally, so the later check that it is gone is meaningful.
        waitUntil { db { it.dao.getById("T-1002") } != null }

        refuseFromMenu(list, FLAT)

        val intent = openedScreen(activity)!!
        assertEquals(TaskRefuseActivity::class.java.name, intent.component!!.className)
        val refuse = Robolectric.buildActivity(TaskRefuseActivity::class.java, intent).setup().get()
        refuse.send("Нет нужного датчика")
        waitUntil { refuse.isFinishing }
        // After a refusal the backend reopens T-1002 and records the comment as the reason of its
        // first action.
        assertEquals("opened", backend.task("T-1002")!!["status"].asString)
        assertEquals("Нет нужного датчика", backend.state["actions"].asJsonObject["T-1002"].asJsonArray[0].asJsonObject["reason"].asString)
        // The refused task's local row is then removed.
        waitUntil { db { it.dao.getById("T-1002") } == null }
    }

    @Test
    fun theActiveTaskShowsADialogInstead() {
        val activity = openTasks(SMIRNOV).get()
        val list = waitForRows({ activity.onlyList() }) { CAFE in it }

        refuseFromMenu(list, CAFE)

        // For CAFE no refuse screen is started; a dialog with the refuse-active-task message
        // appears instead.
        assertNull(openedScreen(activity))
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(context.getString(R.string.task_dialog_refuse_active_task),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogMessage).text.toString())
    }

    @Test
    fun theCommentMustNotBeBlankNorLongerThan200Characters() {
        logIn(SMIRNOV)
        val refuse = openRefuse("T-1002")
        val error = refuse.findViewById<TextView>(R.id.tvError)

        // A comment of only spaces counts as blank and shows the hint as the error.
        refuse.send("   ")
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(context.getString(R.string.task_dialog_refuse_hint), error.text.toString())
        // 201 characters are also rejected. The status stays "assigned", so no request reached the
        // backend.
        refuse.send("а".repeat(201))
        assertEquals(View.VISIBLE, error.visibility)
        assertFalse(refuse.isFinishing)
        assertEquals("assigned", backend.task("T-1002")!!["status"].asString)

        // Exactly 200 characters are accepted, and the backend reopens the task.
        refuse.send("а".repeat(200))
        waitUntil { refuse.isFinishing }
        assertEquals("opened", backend.task("T-1002")!!["status"].asString)
    }

    @Test
    fun anUnknownTaskClosesTheScreen() {
        logIn(SMIRNOV)
        // T-9999 does not exist in the backend, yet the screen still finishes after sending.
        val refuse = openRefuse("T-9999")

        refuse.send("Не мой объект")

        waitUntil { refuse.isFinishing }
    }
}
