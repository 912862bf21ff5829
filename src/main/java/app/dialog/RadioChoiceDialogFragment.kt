/*
 * Confirmation dialog with two radio options that act as one exclusive choice. The positive button
 * starts disabled, and each option's click handler checks that option, unchecks the other and
 * enables the button. The selection handlers are private extension functions at file level, so
 * only code in this file can call them.
 */
package app.dialog

import android.view.View
import android.widget.RadioButton
import ru.renrador.calmetia.R

class RadioChoiceDialogFragment : ConfirmationDialogFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_choice
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        val firstOption = view.findViewById<RadioButton>(R.id.RbtnOption0)
        val secondOption = view.findViewById<RadioButton>(R.id.RbtnOption1)
        val positiveButton = view.findViewById<View>(R.id.BtnOk)

        // Stays disabled until an option is chosen, so the dialog cannot be confirmed without a
        // choice.
        positiveButton.isEnabled = false
        firstOption.setOnClickListener { buttonView ->
            selectFirstOption(firstOption, secondOption, positiveButton, buttonView)
        }
        secondOption.setOnClickListener { buttonView ->
            selectSecondOption(firstOption, secondOption, positiveButton, buttonView)
        }
    }

    companion object Factory {

        fun newInstance(
            title: CharSequence,
            positiveButton: String,
            negativeButton: String,
            cancelable: Boolean
        ): RadioChoiceDialogFragment {
            val arguments = ConfirmationDialogFragment.createArguments(
                title, positiveButton, negativeButton, cancelable
            )
            return RadioChoiceDialogFragment().apply {
                setArguments(arguments)
            }
        }
    }
}

private fun RadioChoiceDialogFragment.selectSecondOption(
    firstOption: RadioButton,
    secondOption: RadioButton,
    positiveButton: View,
    view: View
) {
    // The other option is unchecked explicitly, so after any click only the clicked option is
    // checked.
    firstOption.isChecked = false
    secondOption.isChecked = true
    positiveButton.isEnabled = true
}

private fun RadioChoiceDialogFragment.selectFirstOption(
    firstOption: RadioButton,
    secondOption: RadioButton,
    positiveButton: View,
    view: View
) {
    // Mirrors selectSecondOption with the roles swapped; either click leaves the positive button
    // enabled from then on.
    firstOption.isChecked = true
    secondOption.isChecked = false
    positiveButton.isEnabled = true
}
