/*
 * Drives the finish-report bottom sheet on the task details screen against the test backend. It
 * checks the sheet's validation hints, that the sheet survives recreation, and what a failed save
 * leaves in place. openSheet taps the status button from ReportScreenTest, then sheet polls for
 * the sheet, because it appears later as a child fragment of the Info tab under the
 * "ReportBottomDialog" tag. Each test calls openTask first, because details and the backend task
 * T-1001 come from the base class.
 */
package ru.renrador.calmetia.report

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.ReportBottomSheetFragment
import ru.renrador.calmetia.ui.tasks.details.TaskInfoFragment
import ru.renrador.calmetia.util.Constants

@RunWith(RobolectricTestRunner::class)
class FinishTaskTest : ReportScreenTest() {

    private fun openSheet(): View {
        statusButton().performClick()
        return sheet()
    }

    /**
     * Looks up the Info fragment and the sheet again on every poll instead of caching them, so
     * after details.recreate() it returns the restored sheet's view. first() throws while no
     * TaskInfoFragment is attached.
     */
    private fun sheet(): View {
        lateinit var sheet: View
        waitUntil {
            val info = details.get().supportFragmentManager.fragments.filterIsInstance<TaskInfoFragment>().first()
            (info.childFragmentManager.findFragmentByTag("ReportBottomDialog") as? ReportBottomSheetFragment)?.view?.also { sheet = it } != null
        }
        return sheet
    }

    @Test
    fun startedTaskIsFinishedWithCommentAndResult() {
        val activity = openTask()
        val sheet = openSheet()
        val commentHint = sheet.findViewById<View>(R.id.add_report_enter_information)
        val choiceHint = sheet.findViewById<View>(R.id.add_report_choose_action)

        val comment = sheet.findViewById<EditText>(R.id.add_report_comment)
        comment.setText("Датчик заменён")
        // The first save has a comment but no chosen result, so only the choice hint may show.
        sheet.findViewById<View>(R.id.add_report_save).performClick()
        assertEquals(View.GONE, commentHint.visibility)
        assertEquals(View.VISIBLE, choiceHint.visibility)

        // With a result chosen but a blank comment, the comment hint appears and the choice hint
        // hides. The backend status stays "started", which shows nothing was sent.
        comment.setText("")
        sheet.findViewById<View>(R.id.add_report_complete).performClick()
        sheet.findViewById<View>(R.id.add_report_save).performClick()
        assertEquals(View.VISIBLE, commentHint.visibility)
        assertEquals(View.GONE, choiceHint.visibility)
        assertEquals("started", backend.task("T-1001")!!["status"].asString)

        comment.setText("Датчик заменён")
        // Picking partial must uncheck complete, which shows the two results exclude each other.
        sheet.findViewById<View>(R.id.add_report_partial).performClick()
        assertFalse(sheet.findViewById<RadioButton>(R.id.add_report_cb_complete).isChecked)
        sheet.findViewById<View>(R.id.add_report_save).performClick()
        // A successful finish closes the details activity. The backend then holds "finished", the
        // technician's result and comment, and the in-work preference is cleared.
        waitUntil { activity.isFinishing }

        val task = backend.task("T-1001")!!
        assertEquals("finished", task["status"].asString)
        assertEquals("partial", task["result"].asJsonObject["technician"].asJsonObject["result"].asString)
        assertEquals("Датчик заменён", task["result"].asJsonObject["technician"].asJsonObject["comment"].asString)
        assertNull(preferences.getStringOrNull(Constants.PREFERENCE_TASK_IN_WORK_ID))
    }

    @Test
    fun theSheetOutlivesARotationWithItsComment() {
        openTask()
        openSheet().findViewById<EditText>(R.id.add_report_comment).setText("Датчик заменён")

        // recreate runs the configuration-change path, and sheet() then finds the new fragment
        // instance.
        details.recreate()

        assertEquals("Датчик заменён", sheet().findViewById<EditText>(R.id.add_report_comment).text.toString())
    }

    @Test
    fun failedFinishKeepsTheScreenAndTheTaskInWork() {
        val activity = openTask()
        val sheet = openSheet()
        // Removing T-1001 from the backend's task list makes the finish request fail.
        backend.state["tasks"].asJsonArray.remove(backend.task("T-1001"))

        sheet.findViewById<EditText>(R.id.add_report_comment).setText("Готово")
        sheet.findViewById<View>(R.id.add_report_reject).performClick()
        // Counts the toasts before saving, so the wait detects a new toast rather than an older
        // one.
        val toasts = ShadowToast.shownToastCount()
        sheet.findViewById<View>(R.id.add_report_save).performClick()
        waitUntil { ShadowToast.shownToastCount() > toasts }

        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        // After the failure the activity stays open and the in-work preference still names T-1001.
        assertFalse(activity.isFinishing)
        assertEquals("T-1001", preferences.getStringOrNull(Constants.PREFERENCE_TASK_IN_WORK_ID))
    }
}
