/*
 * Walks the expert questionnaire opened from a task's button. Questions are appended to ll_main.
 * Each answer tap hides that question's answers and shows the chosen label, and after a short
 * delay the next question appears. The backend records the node reached per task under expert_at.
 * A second test removes the task from the backend before the questionnaire opens, and the
 * questionnaire then finishes itself.
 */
package ru.renrador.calmetia.report

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.tasks.details.ExpertActivity
import java.time.Duration
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ExpertTest : ReportScreenTest() {

    private fun openExpert(): ExpertActivity {
        val activity = openTask()
        activity.findViewById<View>(R.id.fabAddExpert).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ExpertActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ExpertActivity::class.java, intent).setup().get()
    }

    /**
     * The last child of ll_main counts as a question only when it holds an answers list; otherwise
     * the result is null.
     */
    private fun ExpertActivity.lastQuestion(): View? =
        findViewById<LinearLayout>(R.id.ll_main).let { it.getChildAt(it.childCount - 1) }?.takeIf { it.findViewById<View>(R.id.expert_inner_layout_answers) != null }

    private fun View.text() = findViewById<TextView>(R.id.expert_inner_layout_question).text.toString()

    private fun View.answers() = findViewById<LinearLayout>(R.id.expert_inner_layout_answers).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun ExpertActivity.answer(label: String, next: String) {
        val question = lastQuestion()!!
        question.answers().first { it.text() == label }.performClick()
        assertEquals(View.GONE, question.findViewById<View>(R.id.expert_inner_layout_answers).visibility)
        assertEquals(label, question.findViewById<TextView>(R.id.expert_inner_layout_answer).text.toString())
        // Half a second of looper time lets the delayed next question be added before the wait
        // checks its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil { lastQuestion()?.text() == next }
    }

    @Test
    fun questionnaireWalksFromTheRootToAnAdvice() {
        val expert = openExpert()
        waitUntil { expert.lastQuestion() != null }
        assertEquals("Что происходит с объектом?", expert.lastQuestion()!!.text())
        assertEquals(listOf("Ложные тревоги", "Не ставится на охрану", "Прибор не на связи"), expert.lastQuestion()!!.answers().map { it.text() })

        expert.answer("Ложные тревоги", "Какой датчик даёт ложные срабатывания?")
        // Choosing the first answer moves T-1001 to node n-false on the backend.
        assertEquals("n-false", backend.state["expert_at"].asJsonObject["T-1001"].asString)
        expert.answer("Датчик движения", "Очистите линзу, уберите из зоны обзора обогреватели и кондиционеры, проверьте угол установки.")

        // The advice is the last entry and has no answers; the root question, the follow-up and
        // the advice make three children, and no other screen is started.
        assertEquals(emptyList<View>(), expert.lastQuestion()!!.answers())
        assertEquals(3, expert.findViewById<LinearLayout>(R.id.ll_main).childCount)
        assertEquals(null, shadowOf(expert).nextStartedActivity)
    }

    @Test
    fun missingTaskClosesTheQuestionnaire() {
        // T-1002 is removed before its screen opens, so the questionnaire finds no task to load.
        backend.state["tasks"].asJsonArray.remove(backend.task("T-1002"))
        val activity = openTask("T-1002")
        activity.findViewById<View>(R.id.fabAddExpert).performClick()
        val expert = Robolectric.buildActivity(ExpertActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitUntil { expert.isFinishing }
    }
}
