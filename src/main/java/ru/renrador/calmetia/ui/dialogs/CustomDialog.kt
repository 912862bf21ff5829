/*
 * Provides an alert-style dialog base whose title, button labels and cancel flag are stored in the
 * fragment arguments Bundle, plus builders that choose a concrete dialog. A Builder collects texts
 * and listeners; build() picks a subclass through its create() factory and then copies the
 * listeners onto the returned instance. CustomDialog.createArguments is the shared Bundle layout
 * that subclass factories extend with their own keys. When shown, onCreateDialog inflates the
 * subclass layout and calls displayData to fill views and wire clicks, onCreateView clears the
 * window background and title, and onResume sizes the window. Listeners live only in fields, not
 * in the Bundle.
 */
package ru.renrador.calmetia.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Date

import ru.renrador.calmetia.R

abstract class CustomDialog protected constructor() : DialogFragment() {

    /**
     * Read from arguments on every access; with no arguments or no entry the title is empty, which
     * displayData treats as a hidden title.
     */
    private val title: CharSequence
        get() {
            val arguments = arguments
            return arguments?.getCharSequence(KEY_TITLE) ?: ""
        }

    private val positive: String
        get() {
            val arguments = arguments
            return arguments?.getString(KEY_POSITIVE) ?: ""
        }

    private val negative: String
        get() {
            val arguments = arguments
            return arguments?.getString(KEY_NEGATIVE) ?: ""
        }

    /**
     * Defaults to false when arguments are missing, unlike Builder, whose isCancelable starts as
     * true.
     */
    private val canBeCanceled: Boolean
        get() {
            val arguments = arguments
            return arguments?.getBoolean(KEY_CAN_BE_CANCELED) ?: false
        }

    /**
     * Layout inflated by onCreateDialog; it must contain dialogTitle, dialogPositive and
     * dialogNegative text views because displayData uses them directly.
     */
    @get:LayoutRes
    protected abstract val layoutResource: Int

    /**
     * Receives the inflated dialog root as receiver, so a subclass listener can read inputs from
     * it; builders set it after create(), and it is not part of the arguments Bundle.
     */
    var positiveButtonListener: (View.() -> Unit)? = null
    var negativeButtonListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to an activity.
        val activity = activity!!

        val inflater = LayoutInflater.from(activity)
        // Inflated with no parent, so the root's own layout params are not applied; the window
        // size is set later in onResume.
        val view = inflater.inflate(layoutResource, null, false)
        val builder = AlertDialog.Builder(activity)

        // Set before the dialog is returned, so the cancel flag from the arguments governs
        // back-press and outside-touch dismissal.
        isCancelable = canBeCanceled
        // Fills and wires the views before they go to the builder, so overrides of displayData
        // work on the fully inflated tree.
        displayData(view)

        builder.setView(view)
        return builder.create()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // The dialog built in onCreateDialog already exists here; clearing its background leaves
        // only the inflated layout drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(layoutInflater, viewGroup, bundle)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume: width comes from the dialog_width dimension, height wraps the
        // content.
        val margin = resources.getDimensionPixelSize(R.dimen.dialog_width)
        dialog?.window?.setLayout(margin, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Lets the window resize when the soft keyboard opens, which matters for subclasses with
        // text input.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    protected open fun displayData(view: View) {
        val title = this.title
        val positiveButton = this.positive
        val negativeButton = this.negative

        val titleView = view.findViewById<TextView>(R.id.dialogTitle)
        val positiveView = view.findViewById<TextView>(R.id.dialogPositive)
        val negativeView = view.findViewById<TextView>(R.id.dialogNegative)

        var minHeight: Int

        // Worked case: title "" hides the title and uses dialog_no_title_height as minimum height;
        // any non-empty title is shown and uses dialog_height.
        if (title.isNotEmpty()) {
            titleView.text = title
            titleView.visibility = View.VISIBLE
            minHeight = resources.getDimensionPixelSize(R.dimen.dialog_height)
        } else {
            minHeight = resources.getDimensionPixelSize(R.dimen.dialog_no_title_height)
            titleView.visibility = View.GONE
        }

        // An empty label falls back to the default positive string, so the positive button is
        // always shown; the negative button is hidden when its label is empty.
        positiveView.text = if (positiveButton.isEmpty()) getString(R.string.dialog_positive) else positiveButton

        if (negativeButton.isNotEmpty()) {
            negativeView.text = negativeButton
            negativeView.visibility = View.VISIBLE
        } else {
            negativeView.visibility = View.GONE
        }

        // Invokes the listener with the dialog root as receiver, then dismisses; a subclass may
        // replace this handler after calling super.
        positiveView.setOnClickListener {
            positiveButtonListener?.invoke(view)
            dismiss()
        }
        negativeView.setOnClickListener { _ ->
            negativeButtonListener?.invoke()
            dismiss()
        }

        view.minimumHeight = minHeight
    }

    /**
     * Fluent collector for dialog texts and listeners; every setter returns the builder for
     * chaining, and default labels are resolved from string resources through context.
     */
    open class Builder(private val context: Context) {

        protected var title: CharSequence = ""
        protected var message: CharSequence = ""
        protected var inputHint = ""
        protected var positiveButton = ""
        protected var negativeButton = ""

        /**
         * Starts true and is passed to whichever dialog build() creates.
         */
        protected var isCancelable = true

        protected var positiveButtonListener: (View.() -> Unit)? = null
        protected var negativeButtonListener: (() -> Unit)? = null

        /**
         * Used only by build()'s message-dialog branch; 0 is passed through when never set.
         */
        @DrawableRes
        protected var backgroundResource: Int = 0

        fun title(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun message(message: CharSequence): Builder {
            this.message = message
            return this
        }

        fun inputHint(inputHint: String): Builder {
            this.inputHint = inputHint
            return this
        }

        /**
         * Sets the default positive label and clears any listener set earlier, because every
         * positive setter replaces both label and listener.
         */
        fun addPositiveButton(): Builder {
            val positive = context.getString(R.string.dialog_positive)
            return setPositiveButton(positive, null)
        }

        fun positiveButton(positiveButton: String): Builder = setPositiveButton(positiveButton, null)

        fun setPositiveButton(listener: (View.() -> Unit)?): Builder {
            val positive = context.getString(R.string.dialog_positive)
            return setPositiveButton(positive, listener)
        }

        /**
         * Common target of all positive setters; a later call overwrites both fields, e.g.
         * setPositiveButton(l) followed by addPositiveButton() leaves the listener null.
         */
        fun setPositiveButton(positiveButton: String, positiveButtonListener: (View.() -> Unit)?): Builder {
            this.positiveButtonListener = positiveButtonListener
            this.positiveButton = positiveButton
            return this
        }

        fun addNegativeButton(): Builder {
            val negative = context.getString(R.string.dialog_negative)
            return setNegativeButton(negative, null)
        }

        fun negativeButton(negativeButton: String): Builder = setNegativeButton(negativeButton, null)

        fun setNegativeButton(listener: (() -> Unit)?): Builder {
            val negative = context.getString(R.string.dialog_negative)
            return setNegativeButton(negative, listener)
        }

        /**
         * Same replace-both rule as the positive side: label and listener are always overwritten
         * together.
         */
        fun setNegativeButton(negativeButton: String, negativeButtonListener: (() -> Unit)?): Builder {
            this.negativeButtonListener = negativeButtonListener
            this.negativeButton = negativeButton
            return this
        }

        fun backgroundResource(resource: Int): Builder {
            this.backgroundResource = resource
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            isCancelable = cancelable
            return this
        }

        /**
         * Branch choice, traced: message "" and hint "" gives the title dialog; message "Hi" with
         * hint "" gives the message dialog with backgroundResource; any non-empty hint gives the
         * input dialog and drops the message. Title, labels and isCancelable go to every branch.
         */
        open fun build(): DialogFragment {

            val dialog = when {
                message.isEmpty() && inputHint.isEmpty() -> CustomTitleDialog.create(title, positiveButton, negativeButton, isCancelable)
                inputHint.isEmpty() -> CustomMessageDialog.create(title, message, backgroundResource, positiveButton, negativeButton, isCancelable)
                else -> CustomInputDialog.create(title, inputHint, positiveButton, negativeButton, isCancelable)
            }
            // Listeners are copied after create() because the factories receive only texts and
            // flags.
            dialog.positiveButtonListener = positiveButtonListener
            dialog.negativeButtonListener = negativeButtonListener

            return dialog
        }
    }

    /**
     * Presets a grant-access positive label and the default negative label; build() always makes
     * GrantAccessDialog, ignoring message, hint and background.
     */
    class GrantAccessBuilder(context: Context,
                             positiveButtonListener: (View.() -> Unit)?,
                             negativeButtonListener: (() -> Unit)?
    ) : Builder(context) {

        init {

            setPositiveButton(context.getString(R.string.task_dialog_grant_access_positive), positiveButtonListener)
            setNegativeButton(negativeButtonListener)
        }

        override fun build(): CustomDialog {

            val dialog = GrantAccessDialog.create(title, positiveButton, negativeButton, isCancelable)
            dialog.positiveButtonListener = positiveButtonListener
            dialog.negativeButtonListener = negativeButtonListener

            return dialog
        }
    }

    /**
     * Presets the finish-task title, comment hint and labels; callers may still override them
     * before build(), which always uses EndTaskDialog with the hint and ignores message and
     * background.
     */
    class EndTaskBuilder(context: Context,
                         positiveButtonListener: (View.() -> Unit)?,
                         negativeButtonListener: (() -> Unit)?
    ) : Builder(context) {

        init {

            title(context.getString(R.string.task_dialog_finish_title))
                    .inputHint(context.getString(R.string.task_dialog_finish_comment_hint))
                    .setPositiveButton(context.getString(R.string.task_dialog_finish_positive), positiveButtonListener)
                    .setNegativeButton(context.getString(R.string.dialog_negative), negativeButtonListener)
        }

        override fun build(): CustomDialog {

            val dialog = EndTaskDialog.create(title, inputHint, positiveButton, negativeButton, isCancelable)
            dialog.positiveButtonListener = positiveButtonListener
            dialog.negativeButtonListener = negativeButtonListener

            return dialog
        }
    }

    /**
     * Presets the default labels; build() passes the date, labels and cancel flag, but not the
     * title, message, hint or background.
     */
    class DateTimeBuilder(context: Context,
                          positiveButtonListener: (View.() -> Unit)?,
                          negativeButtonListener: (() -> Unit)?
    ) : Builder(context) {

        /**
         * Null unless setDate is called; passed unchanged to DateTimeDialog.create.
         */
        private var date: Date? = null

        init {

            setNegativeButton(context.getString(R.string.dialog_negative), negativeButtonListener)
                    .setPositiveButton(context.getString(R.string.dialog_positive), positiveButtonListener)
        }

        fun setDate(date: Date?): DateTimeBuilder {
            this.date = date
            return this
        }

        /**
         * Returns a bottom sheet, not a CustomDialog.
         */
        override fun build(): BottomSheetDialogFragment {

            val dialog = DateTimeDialog.create(date, positiveButton, negativeButton, isCancelable)
            dialog.positiveButtonListener = positiveButtonListener
            dialog.negativeButtonListener = negativeButtonListener

            return dialog
        }
    }

    companion object {

        private const val KEY_TITLE = "key_title"
        private const val KEY_POSITIVE = "key_positive"
        private const val KEY_NEGATIVE = "key_negative"
        private const val KEY_CAN_BE_CANCELED = "key_can_be_canceled"

        /**
         * Shared argument layout that the private getters above read back: title, both labels and
         * the cancel flag; subclasses add their own keys to the returned Bundle.
         */
        fun createArguments(title: CharSequence, positiveButton: String, negativeButton: String,
                            isCancelable: Boolean): Bundle {

            val arguments = Bundle()

            arguments.putCharSequence(KEY_TITLE, title)
            arguments.putString(KEY_POSITIVE, positiveButton)
            arguments.putString(KEY_NEGATIVE, negativeButton)
            arguments.putBoolean(KEY_CAN_BE_CANCELED, isCancelable)

            return arguments
        }
    }
}
