/*
 * Checks the Info tab's start button: it is enabled when no other task is in work and disabled
 * while one is, and a confirmed start stores the task in work and marks it started on the backend.
 */
package ru.renrador.calmetia.details

import android.widget.Button
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import ru.renrador.calmetia.R

@RunWith(RobolectricTestRunner::class)
class TaskInfoStartWorkTest : TaskDetailsScreen() {

    @Test
    fun confirmedStartStoresTheTaskInWorkAndStartsIt() {
        logIn()
        // Finishing T-1001 leaves no task in work, which enables starting T-1002.
        backend.task("T-1001")!!.addProperty("status", "finished")
        val screen = openInfo("T-1002")
        val button = screen.infoView<Button>(R.id.button)
        assertTrue(button.isEnabled)

        button.performClick()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        // Opening the confirmation changes nothing yet.
        assertEquals("assigned", status("T-1002"))
        confirm.getActionButton(WhichButton.POSITIVE).performClick()

        assertEquals("T-1002", preferences.getString("preference_task_in_work_id"))
        waitUntil { status("T-1002") == "started" }
        waitUntil { button.text.toString() == "Завершить работу" }
    }

    @Test
    fun startIsOffWhileAnotherTaskIsInWork() {
        logIn()
        val screen = openInfo("T-1002")

        assertFalse(screen.infoView<Button>(R.id.button).isEnabled)

        // Once T-1002 itself is started, the next poll re-enables the button.
        backend.task("T-1002")!!.addProperty("status", "started")
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        waitUntil { screen.infoView<Button>(R.id.button).isEnabled }
    }
}
