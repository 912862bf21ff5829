/*
 * Runs a step-by-step question and answer dialog for one task, each answer leading to the next
 * question from ExpertPresenter. onCreate shows a loading view and asks the presenter for the
 * first question; onNewQuestionReceived replaces that loading view with a question block built by
 * fillView and scrolls down. Tapping an answer collapses the block to the chosen text, appends a
 * new loading view and posts the answer's node_id half a second later, so while a request is
 * pending the column ends with a loading view.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renrador.calmetia.interactors.tasks.ExpertInteractor
import ru.renrador.calmetia.presenters.tasks.ExpertPresenter

import ru.renrador.calmetia.network.dto.ExpertNodeModel
import ru.renrador.calmetia.network.dto.ExpertQuestionResponse
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class ExpertActivity : Hilt_ExpertActivity(), ExpertView {

    /**
     * Vertical column of answered and current question blocks, plus any trailing loading view.
     */
    private lateinit var mQuestions: LinearLayout
    private lateinit var mScrollView: NestedScrollView
    lateinit var presenter: ExpertPresenter
    private lateinit var mTaskId: String

    @Inject
    lateinit var interactor: ExpertInteractor

    private fun fillView(
        text: String,
        questions: ArrayList<ExpertNodeModel>
    ): View {
        // attachToRoot false lets mQuestions supply layout params while the caller decides when to
        // add the block.
        val layout =
            layoutInflater.inflate(
                R.layout.activity_expert_inner_layout,
                mQuestions,
                false
            )
        val question = layout.findViewById<TextView>(R.id.expert_inner_layout_question)
        question.text = text
        val selectedAnswerText =
            layout.findViewById<TextView>(R.id.expert_inner_layout_answer)
        val answers = layout.findViewById<LinearLayout>(R.id.expert_inner_layout_answers)
        // One row per ExpertNodeModel; an empty list yields a question with no answer to tap.
        for (answerModel in questions) {
            val answer = layoutInflater
                .inflate(R.layout.activity_expert_inner_answer_layout, answers, false)
            val answerText =
                answer.findViewById<TextView>(R.id.expert_inner_layout_question)
            answerText.text = answerModel.text
            answer.setOnClickListener {
                answers.visibility = View.GONE
                selectedAnswerText.visibility = View.VISIBLE
                selectedAnswerText.text = answerModel.text
                // The click runs on the main thread, so myLooper is that thread's looper, and the
                // request starts 500 ms after the tap.
                Handler(Looper.myLooper()!!).postDelayed(
                    {
                        presenter.postAnswer(
                            mTaskId,
                            answerModel.node_id
                        )
                    },
                    500
                )
                // Loading indicator, removed when the next question arrives
                layoutInflater.inflate(R.layout.expert_loading_view, mQuestions, true)
            }
            answers.addView(answer)
        }
        return layout
    }

    override fun logOut() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experts)
        // A missing extra throws here because of !!, so presenter is always assigned before onStop
        // runs.
        mTaskId = intent.getStringExtra(AddReportActivity.KEY_TASK_ID)!!
        presenter = ExpertPresenter(interactor, this)
        mQuestions = findViewById(R.id.ll_main)
        mScrollView = findViewById(R.id.scroll_view)
        layoutInflater.inflate(R.layout.expert_loading_view, mQuestions, true)
        presenter.getQuestions(mTaskId)
    }

    override fun onStop() {
        super.onStop()
        presenter.stopSubscriptions()
    }

    override fun onTaskNotFound() {
        finish()
    }

    override fun showMessage(messageId: Int) {
        super.showMessage(getString(messageId))
    }

    override fun onNewQuestionReceived(response: ExpertQuestionResponse) {
        // Removes the last child, expected to be the loading view added in onCreate or by the
        // answer tap.
        mQuestions.removeViewAt(mQuestions.childCount - 1)
        val question = fillView(response.text, response.questions as ArrayList<ExpertNodeModel>)
        mQuestions.addView(question)

        // Scrolling waits 300 ms so the newly added block has been laid out and the bottom
        // includes it.
        mScrollView.postDelayed({mScrollView.fullScroll(View.FOCUS_DOWN)}, 300)
    }
}
