/*
 * Checks the repair date picker on the Info tab: a confirmed date goes to the backend in the
 * format below, a past date is refused with a toast and nothing sent, and a started task offers no
 * picker.
 */
package ru.renrador.calmetia.details

import android.view.View
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.dialogs.DateTimeDialog
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity

@RunWith(RobolectricTestRunner::class)
class TaskInfoRepairDateTest : TaskDetailsScreen() {

    private fun TaskDetailsActivity.openDatePicker(): View? {
        infoView<View>(R.id.datePicker).performClick()
        waitUntil { true }
        // Null when tapping the field opened no date dialog, which the started-task test relies
        // on.
        return (supportFragmentManager.findFragmentByTag("custom_dialog") as DateTimeDialog?)?.view
    }

    @Test
    fun pickedDateIsSentAsTheRepairDate() {
        logIn()
        val screen = openInfo("T-1002")
        val dialog = screen.openDatePicker()!!
        val picked = dialog.findViewById<SingleDateAndTimePicker>(R.id.dialogPicker).date

        dialog.findViewById<View>(R.id.dialogPositive).performClick()

        // Local time to the second with no zone, e.g. half past two in the afternoon ends in
        // T14:30:00.
        val sent = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(picked)
        waitUntil { backend.task("T-1002")!!["repair_date"].let { !it.isJsonNull && it.asString == sent } }
    }

    @Test
    fun pastDateShowsTheErrorAndSendsNothing() {
        logIn()
        val screen = openInfo("T-1002")
        val dialog = screen.openDatePicker()!!
        val picker = dialog.findViewById<SingleDateAndTimePicker>(R.id.dialogPicker)
        // The picker offers nothing earlier than now, so the test sets yesterday on it directly.
        picker.minDate = null
        picker.defaultDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time

        dialog.findViewById<View>(R.id.dialogPositive).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Дата не может быть раньше сегодняшней", ShadowToast.getTextOfLatestToast())
        // The refusal must leave the backend's repair date as JSON null.
        assertTrue(backend.task("T-1002")!!["repair_date"].isJsonNull)
    }

    @Test
    fun startedTaskKeepsItsRepairDate() {
        logIn()
        val screen = openInfo("T-1001")

        // T-1001 is the started task, and for it tapping the date field opens no dialog.
        assertNull(screen.openDatePicker())
    }
}
