/*
 * Checks the task details screen as the task list opens it: which tabs appear, what the Info tab
 * shows and how it refreshes, and how a missing or unknown task id ends the screen. Polls are
 * moved on by hand through the shared test clock.
 */
package ru.renrador.calmetia.details

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity

@RunWith(RobolectricTestRunner::class)
class TaskDetailsActivityTest : TaskDetailsScreen() {

    private fun TaskDetailsActivity.tabTitles(): List<String> {
        val tabs = findViewById<TabLayout>(R.id.tab_layout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun opensTheTaskInItsTabsAndTheInfoTabPollsIt() {
        logIn()
        val screen = openInfo("T-1002")

        // The fifth tab appears for T-1002; the next test shows it missing when the report takes
        // neither a comment nor photos.
        assertEquals(listOf("Задача", "Объект", "События", "История", "Отчёт"), screen.tabTitles())
        assertEquals("2051 Квартира Иванова", screen.infoView<TextView>(R.id.tv_task_name).text.toString())
        assertEquals("г. Москва, Профсоюзная ул., д. 43, кв. 118", screen.infoView<TextView>(R.id.address).text.toString())
        assertEquals("+79161112233", screen.infoView<TextView>(R.id.contactPersonPhone).text.toString())
        assertEquals("Не ставится на охрану, прибор пишет «Зона не готова»", screen.infoView<TextView>(R.id.description).text.toString())

        // The backend changes without the screen knowing; only the poll, released by moving the
        // clock ten seconds, can bring the new address.
        backend.task("T-1002")!!.addProperty("address", "г. Москва, Профсоюзная ул., д. 45")
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        waitUntil { screen.infoView<TextView>(R.id.address).text.toString() == "г. Москва, Профсоюзная ул., д. 45" }
    }

    @Test
    fun reportTabOnlyWhenTheReportTakesACommentOrPhotos() {
        logIn()
        // T-1003's report allows neither; T-0871 has no report features at all.
        for (id in listOf("T-1003", "T-0871")) {
            val screen = openInfo(id)
            assertEquals(listOf("Задача", "Объект", "События", "История"), screen.tabTitles())
        }
    }

    @Test
    fun withoutTaskIdShowsAMessageAndCloses() {
        logIn()
        // A null id leads to a toast and an immediate finish, not to the not-found view.
        val screen = openFromList(null)

        assertEquals("Задача не найдена", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun unknownTaskShowsTheNotFoundView() {
        logIn()
        val screen = openFromList("T-9999")
        val notFound = screen.findViewById<View>(R.id.error)

        // The unknown id is known only once the backend answers, hence the wait before the close
        // button.
        waitUntil { notFound.visibility == View.VISIBLE }
        screen.findViewById<TextView>(R.id.close).performClick()
        assertTrue(screen.isFinishing)
    }
}
