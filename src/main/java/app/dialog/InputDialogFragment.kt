/*
 * Extends the confirmation dialog with a text field whose hint comes from the arguments, and lets
 * the positive button confirm only when the field is not empty. HintWatcher enables that button on
 * the first typed character, and validateInput blocks empty submissions. The focus listener hides
 * a separate hint label while the field has focus.
 */
package app.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ru.renrador.calmetia.R

open class InputDialogFragment : ConfirmationDialogFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_input
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        val inputView = view.findViewById<TextView>(R.id.EdtInput)
        val positiveButton = view.findViewById<TextView>(R.id.BtnOk)
        // A new watcher is made on each bind; it removes itself after the first insertion.
        val changeWatcher = HintWatcher(inputView, positiveButton)

        inputView.hint = hintArgument
        inputView.setOnFocusChangeListener { _, hasFocus ->
            onChange(view, hasFocus)
        }
        inputView.addTextChangedListener(changeWatcher)
        // Because it is set after super.bindViews, this listener replaces any earlier one on
        // BtnOk. Confirmation therefore always passes validateInput first, and on failure the
        // dialog stays open.
        positiveButton.setOnClickListener {
            if (validateInput(view)) {
                positiveListener?.invoke(view)
                dismiss()
            }
        }
    }

    private fun onChange(view: View, hasFocus: Boolean) {
        val hintView = view.findViewById<TextView>(R.id.text_hint)
        hintView.visibility = if (hasFocus) View.GONE else View.VISIBLE
    }

    /**
     * Returns false when the fragment has no activity or the field is empty; an empty field also
     * gets its hint recoloured with R.color.alpha0.
     */
    protected open fun validateInput(view: View): Boolean {
        val activity: FragmentActivity? = activity
        if (activity == null) {
            return false
        }
        val inputView = view.findViewById<TextView>(R.id.EdtInput)
        val color = ContextCompat.getColor(activity, R.color.alpha0)

        if (inputView.text.isEmpty()) {
            inputView.setHintTextColor(color)
            return false
        }
        return true
    }

    /**
     * Empty when there are no arguments or they lack key_hint.
     */
    private val hintArgument: String
        get() = arguments?.getString("key_hint")?: ""

    protected class HintWatcher(
        private val input: TextView,
        private val positiveButton: View
    ) : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A count above 0 means characters were inserted, so a deletion alone does not enable
            // the button. After enabling it the watcher detaches, so clearing the field later
            // leaves the button enabled.
            if (count > 0) {
                positiveButton.isEnabled = true
                input.removeTextChangedListener(this)
            }
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }

    companion object Factory {

        fun newInstance(
            title: CharSequence,
            hint: String,
            positiveButton: String,
            negativeButton: String,
            cancelable: Boolean
        ): InputDialogFragment {
            val args = createArguments(
                title, hint, positiveButton, negativeButton, cancelable
            )
            return InputDialogFragment().apply {
                arguments = args
            }
        }

        /**
         * Public so that subclasses can build the parent Bundle and then add key_hint to it.
         */
        fun createArguments(
            title: CharSequence,
            hint: String,
            positiveButton: String,
            negativeButton: String,
            cancelable: Boolean
        ): Bundle {
    		val args = ConfirmationDialogFragment.createArguments(
                title, positiveButton, negativeButton, cancelable
            )
            args.putString("key_hint", hint)
            return args
        }
    }
}
