/*
 * Follows a report comment from the report tab into AddReportActivity and back. The send control
 * is enabled only while the field has text. A blank comment is refused with a toast and the screen
 * stays open. A real comment is stored on the backend task. It then shows in the report tab once
 * the details activity has been cycled from pause back to resume.
 */
package ru.renrador.calmetia.report

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.AddReportActivity

@RunWith(RobolectricTestRunner::class)
class AddReportCommentTest : ReportScreenTest() {

    @Test
    fun commentIsSavedFromTheReportTabAndShownThere() {
        val activity = openTask()
        val report = reportTab()
        val reportText = report.requireView().findViewById<TextView>(R.id.tvReportText)
        assertEquals(activity.getString(R.string.task_report_empty_comment), reportText.text.toString())

        report.requireView().findViewById<View>(R.id.llReportText).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AddReportActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AddReportActivity::class.java, intent).setup().get()
        val comment = screen.findViewById<EditText>(R.id.add_report_comment)
        val send = screen.findViewById<View>(R.id.add_report_confirm)
        assertFalse(send.isEnabled)
        comment.setText("x")
        assertTrue(send.isEnabled)
        comment.setText("")
        assertFalse(send.isEnabled)

        comment.setText("   ")
        // Counting toasts before the tap lets the wait notice a new toast even if an earlier one
        // had the same text.
        val toasts = ShadowToast.shownToastCount()
        send.performClick()
        waitUntil { ShadowToast.shownToastCount() > toasts }
        assertEquals(screen.getString(R.string.task_report_comment_invalid), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        comment.setText("Заменён датчик движения")
        send.performClick()
        waitUntil { screen.isFinishing }
        // The saved comment is read straight from the backend's task, independent of what the
        // screen shows.
        assertEquals("Заменён датчик движения", backend.task("T-1001")!!["report"].asJsonObject["comment"].asString)

        // Cycling the details activity from pause through resume makes the report tab show the
        // saved comment.
        details.pause().stop().restart().start().resume()
        waitUntil { reportText.text.toString() == "Заменён датчик движения" }
    }
}
