/*
 * Lets the user type a refusal comment for the task whose id arrives in the intent extra
 * KEY_TASK_ID, and sends it through TaskCommentPresenter. onCreate builds the presenter from the
 * injected interactor, ties a length watcher to the error label, opens the keyboard after a short
 * delay and checks the text on send. The presenter answers through the TaskCompleteView callbacks,
 * which either close the screen or start the login screen. Subscriptions are stopped in onStop.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import ru.renrador.calmetia.interactors.tasks.TaskRefuseInteractor
import javax.inject.Inject
import ru.renrador.calmetia.util.Navigation as Navigator
import app.tasks.details.TaskCommentPresenter
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.auth.AuthActivity

@AndroidEntryPoint(AppCompatActivity::class)
class TaskRefuseActivity : Hilt_TaskRefuseActivity(), TaskCompleteView {

    @Inject
    lateinit var interactor: TaskRefuseInteractor
    lateinit var presenter: TaskCommentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_refuse)

        // Created before the taskId check so that onStop can always call stopSubscriptions; a
        // lateinit property read before assignment would throw there.
        presenter = TaskCommentPresenter(interactor, this)

        val taskId = intent.getStringExtra("KEY_TASK_ID")
        // With no id the layout is shown but no listeners or keyboard tap are set up, so the close
        // and send buttons do nothing.
        if (taskId == null) {
            return
        }

        findViewById<TextView>(R.id.tv_title).text = getString(R.string.task_refuse_title)
        val tvError = findViewById<TextView>(R.id.tvError)
        val etResolution = findViewById<EditText>(R.id.etResolution)
        // The too-long message is passed first and the empty-text hint second, matching the
        // TextLengthWatcher constructor order.
        etResolution.addTextChangedListener(TextLengthWatcher(tvError, getString(R.string.task_dialog_refuse_text_error_hint), getString(R.string.task_dialog_refuse_hint)))

        // Simulate a tap on the field so that the keyboard opens
        Handler().postDelayed({
            // A DOWN followed by an UP at the field's local point (0,0) forms a complete tap,
            // which focuses the field.
            etResolution.dispatchTouchEvent(
                    MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_DOWN, 0f, 0f, 0))

            etResolution.dispatchTouchEvent(
                    MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_UP, 0f, 0f, 0))
        }, 200)

        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            hideKeyboard()
            finish()
        }

        findViewById<ImageView>(R.id.btnSend).setOnClickListener {
            hideKeyboard()
            // Checks the text against the same 200 limit the watcher uses (emptiness on the trimmed
            // text), so keep both in step. Example: "   " passes the watcher (error hidden) but is rejected here.
            if (etResolution.text.trim().isEmpty() || etResolution.text.length > 200) {
                tvError.visibility = View.VISIBLE
            } else {
                val comment = etResolution.text.toString()
                presenter.sendComment(taskId, comment)
            }
        }
    }

    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                (currentFocus ?: View(this)).windowToken, 0)
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only when the screen finishes.
        presenter.stopSubscriptions()
    }

    /**
     * Progress and message callbacks are ignored. Only the not-found, finish and logout results
     * change the screen.
     */
    override fun showProgress() {}

    override fun hideProgress() {}
    override fun showMessage(resId: Int) {}

    override fun taskNotFound() {
        finish()
    }

    override fun finishTask() {
        finish()
    }

    override fun logOut() {
        // Opens the login screen through the Navigator helper. This activity does not call finish
        // here.
        Navigator.startAnimated(this, AuthActivity.createIntent(this), true)
    }

    class TextLengthWatcher(
            private val errorView: TextView,
            private val tooLongMessage: String,
            private val tooShortMessage: String
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Branch order matters: a length over 200 wins first, then any non-empty text hides the
         * error, and empty or null text shows the short hint. Example: 201 chars gives
         * tooLongMessage, "a" hides the label, and "" gives tooShortMessage.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when {
                s != null && s.length > 200 -> {
                    errorView.visibility = View.VISIBLE
                    errorView.text = tooLongMessage
                }
                s != null && s.isNotEmpty() -> errorView.visibility = View.GONE
                else -> {
                    errorView.visibility = View.VISIBLE
                    errorView.text = tooShortMessage
                }
            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }
}
