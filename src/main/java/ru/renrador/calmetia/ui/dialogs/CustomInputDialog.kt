/*
 * Adds a single text field to the base dialog: the hint is stored in the arguments next to the
 * base keys, and the positive button closes the dialog only when the field is non-empty.
 * displayData first lets the base fill the title and buttons, then hooks focus, typing and a
 * validating click handler onto the same views. A one-shot ValidateWatcher enables the positive
 * button on the first inserted text, while validate() decides on each click.
 */
package ru.renrador.calmetia.ui.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import ru.renrador.calmetia.R

open class CustomInputDialog : CustomDialog() {

    /**
     * Empty when arguments or the hint entry are missing.
     */
    private val hint: String
        get() {
            val arguments = arguments
            return arguments?.getString(KEY_HINT) ?: ""
        }

    override val layoutResource: Int
        get() = R.layout.dialog_input

    /**
     * Enables the button on the first change that inserts characters and then unregisters itself,
     * so it never disables the button; deleting back to empty leaves the button enabled, and
     * validate() covers that case.
     */
    protected class ValidateWatcher(private val input: TextView,
                                    private val positiveButton: View) : TextWatcher {

        override fun beforeTextChanged(value: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {

            // count is the number of inserted characters; a pure deletion has count 0 and is
            // ignored.
            if (count > 0) {

                positiveButton.isEnabled = true
                input.removeTextChangedListener(this)
            }
        }

        override fun afterTextChanged(value: Editable?) {}
    }

    override fun displayData(view: View) {
        super.displayData(view)

        val inputView = view.findViewById<TextView>(R.id.dialogInput)
        val titleView = view.findViewById<TextView>(R.id.dialogTitle)
        val positiveButtonView = view.findViewById<TextView>(R.id.dialogPositive)

        val watcher = ValidateWatcher(inputView, positiveButtonView)

        inputView.hint = hint
        // Read after super.displayData, so it holds the VISIBLE or GONE chosen there; gaining
        // focus hides the title, losing focus restores this value.
        val titleVisibility = titleView.visibility
        inputView.onFocusChangeListener = View.OnFocusChangeListener { _, focus ->
            titleView.visibility = if (focus) View.GONE else titleVisibility
        }
        inputView.addTextChangedListener(watcher)

        // Replaces the base click handler set in super.displayData, so the listener and dismiss
        // run only when validate passes.
        positiveButtonView.setOnClickListener {

            if (validate(view)) {

                positiveButtonListener?.invoke(view)
                dismiss()
            }
        }
    }

    /* return true if validation done */
    protected open fun validate(view: View): Boolean {
        // Returns false without an attached activity; an empty field turns its hint red and keeps
        // the dialog open, while any text, even a single space, counts as valid.
        val activity = activity ?: return false

        val inputView = view.findViewById<TextView>(R.id.dialogInput)

        @ColorInt val error = ContextCompat.getColor(activity, R.color.red)

        return when {
            inputView.text.isEmpty() -> {
                inputView.setHintTextColor(error)
                false
            }
            else -> true
        }
    }

    companion object {

        private const val KEY_HINT = "key_hint"

        fun createArguments(title: CharSequence,
                            hint: String,
                            positiveButton: String,
                            negativeButton: String,
                            isCancelable: Boolean): Bundle {

            // Extends the base Bundle so the base getters still find their keys.
            val arguments = CustomDialog.createArguments(title, positiveButton, negativeButton, isCancelable)

            arguments.putString(KEY_HINT, hint)

            return arguments
        }

        fun create(title: CharSequence,
                   hint: String,
                   positiveButton: String,
                   negativeButton: String,
                   isCancelable: Boolean): CustomInputDialog {

            val arguments = createArguments(title, hint, positiveButton, negativeButton, isCancelable)

            val dialog = CustomInputDialog()
            // Everything the dialog displays is in arguments; the caller sets listeners
            // afterwards.
            dialog.arguments = arguments

            return dialog
        }
    }
}
