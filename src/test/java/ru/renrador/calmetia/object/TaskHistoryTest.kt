/*
 * Reads the History tab of a task as title and comment pairs and compares them with the repairs
 * the backend holds for the object. The tall screen qualifier matters because repairs reads only
 * the list's laid-out child views.
 */
package ru.renrador.calmetia.objecttab

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.renrador.calmetia.BackendTest
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TaskHistoryTest : BackendTest() {

    /** Title and comment of each repair row, in order. */
    private fun repairs(activity: TaskDetailsActivity): List<Pair<String, String>> {
        val list = activity.findViewById<RecyclerView>(R.id.task_details_history_list)
        waitUntil { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<android.widget.TextView>(R.id.title).text.toString() to it.findViewById<android.widget.TextView>(R.id.comment).text.toString()
        }
    }

    @Test
    fun historyListsTheObjectsRepairsWithTheirResults() {
        val rows = repairs(openTaskTab("T-1001", HISTORY_TAB))

        // A finished or closed repair joins its status and resolution with ". " and shows its
        // comment in quotes; the started repair has an empty comment.
        assertEquals(listOf(
            string(R.string.task_status_started) to "",
            string(R.string.task_status_finished) + ". " + string(R.string.task_resolution_completed) to "\"Аккумулятор 7 А·ч заменён\"",
            string(R.string.task_status_closed) + ". " + string(R.string.task_resolution_completed) to "\"Заменена кнопка\"",
        ), rows)
    }

    @Test
    fun theDispatchersResultOutranksTheTechniciansButTheCommentIsTheTechnicians() {
        val rows = repairs(openTaskTab("T-1003", HISTORY_TAB))

        // For T-1003 only row 1 is checked: the closed status with the completed resolution, and
        // the comment in quotes.
        assertEquals(string(R.string.task_status_closed) + ". " + string(R.string.task_resolution_completed) to "\"Заменён один датчик\"", rows[1])
    }
}
