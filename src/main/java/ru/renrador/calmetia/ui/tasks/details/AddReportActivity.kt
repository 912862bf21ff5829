/*
 * Shows a screen where the user writes a report comment for one task and sends it through
 * AddReportPresenter. onCreate reads the task id and any existing comment from the launching
 * intent, prefills the text field, and wires a text watcher that enables the confirm button and
 * tints its icon only while the field is non-empty. A tap on confirm hands the task id and current
 * text to the presenter, which calls back closeAddReportScreen, logOut or showMessage; the first
 * two simply finish the activity. onStop stops the presenter's subscriptions when one was created.
 */
package ru.renrador.calmetia.ui.tasks.details

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.presenters.tasks.details.AddReportPresenter

import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class AddReportActivity : Hilt_AddReportActivity(), AddReportView {
    private lateinit var mTaskId: String
    @Inject
    lateinit var interactor: TaskDetailsInteractor
    lateinit var presenter: AddReportPresenter

    override fun closeAddReportScreen() {
        finish()
    }

    override fun logOut() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_report)

        // Without a task id onCreate stops here, after the layout is set, so the listener,
        // watcher, presenter and toolbar are never wired.
        val taskId = intent.getStringExtra(KEY_TASK_ID) ?: return
        mTaskId = taskId

        val editTextComment = findViewById<EditText>(R.id.add_report_comment)
        val buttonConfirm = findViewById<FrameLayout>(R.id.add_report_confirm)
        buttonConfirm.isEnabled = false
        buttonConfirm.setOnClickListener {
            // The text is read at tap time, so whatever the field holds then is sent; presenter is
            // assigned further down in onCreate, before any tap can run this.
            presenter.saveReportComment(mTaskId, editTextComment.text.toString())
        }
        val imageButtonConfirm = findViewById<ImageView>(R.id.add_report_confirm_img)

        val report_comment = intent.getStringExtra(KEY_TASK_REPORT_COMMENT)
        // The text is set before the watcher is attached, so a prefilled comment does not run the
        // watcher and the confirm button stays disabled until the first edit.
        editTextComment.setText(report_comment ?: "", TextView.BufferType.EDITABLE)

        val watcher =
            ReportCommentWatcher(imageButtonConfirm, this, buttonConfirm)
        editTextComment.addTextChangedListener(watcher)
        presenter = AddReportPresenter(interactor, this)

        val toolbar =
            findViewById<Toolbar>(R.id.fragment_report_toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { v: View? -> finish() }
    }

    override fun onStop() {
        super.onStop()
        // presenter stays unassigned when onCreate returned early for a missing task id, and
        // reading it then would throw UninitializedPropertyAccessException.
        if (::presenter.isInitialized) {
            presenter.stopSubscriptions()
        }
    }

    override fun showMessage(messageId: Int) {
        // Resolves the string resource so the base class receives text rather than an id.
        super.showMessage(getString(messageId))
    }

    // Tints the confirm icon and enables the confirm button only while a comment is entered
    private class ReportCommentWatcher(
        private val buttonConfirm: ImageView,
        private val context: Context,
        private val imageButtonConfirm: FrameLayout
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val enabled: Boolean
            val resourceColor: Int
            // A null or empty Editable counts as length 0: deleting the last character disables
            // confirm and uses alphaM, while typing one character, length 1, enables it and uses
            // alphaF.
            if ((s?.length ?: 0) != 0) {
                enabled = true
                resourceColor = R.color.alphaF
            } else {
                enabled = false
                resourceColor = R.color.alphaM
            }
            // MULTIPLY combines the icon's pixels with the chosen colour instead of replacing
            // them.
            buttonConfirm.setColorFilter(
                ContextCompat.getColor(context, resourceColor),
                PorterDuff.Mode.MULTIPLY
            )
            // Here imageButtonConfirm is the FrameLayout and buttonConfirm the ImageView, matching
            // the argument order at construction.
            imageButtonConfirm.isEnabled = enabled
        }
    }

    companion object {
        /**
         * ExpertActivity reads its task id under this same key.
         */
        const val KEY_TASK_ID = "KEY_TASK_ID"
        const val KEY_TASK_REPORT_COMMENT = "KEY_TASK_REPORT_COMMENT"
    }
}
