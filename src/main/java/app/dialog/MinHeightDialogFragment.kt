/*
 * Confirmation dialog whose root view gets a minimum height taken from the dialog_min_height
 * dimension.
 */
package app.dialog

import android.view.View
import ru.renrador.calmetia.R

class MinHeightDialogFragment : ConfirmationDialogFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_min_height
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
    	// getDimensionPixelSize turns the dimension into whole pixels, which is what minimumHeight
    	// expects.
    	val minHeight: Int = resources.getDimensionPixelSize(R.dimen.dialog_min_height)

        view.minimumHeight = minHeight
    }

    companion object Factory {

        fun newInstance(
            title: CharSequence,
            positiveButton: String,
            negativeButton: String,
            cancelable: Boolean
        ): MinHeightDialogFragment {
            val arguments = ConfirmationDialogFragment.createArguments(
                title, positiveButton, negativeButton, cancelable
            )
            return MinHeightDialogFragment().apply {
                setArguments(arguments)
            }
        }
    }
}
