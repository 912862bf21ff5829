/*
 * Shows a bottom-sheet date picker. Its starting date, button labels and cancelability travel in
 * the arguments Bundle built by the Factory, while the confirm and dismiss actions are set
 * afterwards through setCallback and setNegativeAction. newInstance clamps the requested date
 * before storing it, so the picker never starts before DateUtils2.minDate. The view binding lives
 * from onCreateView until onDestroyView, and all view access in between goes through getBinding.
 * Either button runs its action, if one was set, and then dismisses the sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.calmetia.util.DateUtils2
import app.ui.binding.DatePickerBinding
import java.util.Calendar
import java.util.Date

class DatePickerDialogFragment : BottomSheetDialogFragment() {

    /**
     * Receives the sheet's root view when the positive button is pressed; while it is null, a
     * press only dismisses the sheet.
     */
    private var callback: ((View) -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding relies on that window.
     */
    private var binding: DatePickerBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag is read from the arguments on every creation, so a recreated sheet keeps the
        // cancelability given to newInstance.
        isCancelable = canBeCanceled()
    	val view: View? = getView()

        (view?.getParent() as View).setBackgroundResource(android.R.color.transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DatePickerBinding.inflate(inflater, container, false)
        return getBinding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy;
        // any later getBinding call throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().datePicker.setStepMinutes(10)
        getBinding().datePicker.setMinDate(DateUtils2.minDate)
        getBinding().datePicker.setDefaultDate(getDefaultDate())
        // Each change reported by the picker is passed to updateDate, which shows its text in
        // dateText.
        getBinding().datePicker.setDateListener { text, date ->
            updateDate(text, date)
        }
        getBinding().positiveButton.setText(getPositiveText())
        getBinding().negativeButton.setText(getNegativeText())
        // The callback gets the root view passed to onViewCreated, not the clicked button, so
        // callers can look up other views in the sheet.
        getBinding().positiveButton.setOnClickListener { v -> onPositiveClicked(view, v) }
        getBinding().negativeButton.setOnClickListener { onNegativeClicked(it) }
    }

    private fun onNegativeClicked(view: View) {
        negativeAction?.invoke()
        dismiss()
    }

    private fun onPositiveClicked(parentView: View, view: View) {
        callback?.invoke(parentView)
        dismiss()
    }

    private fun canBeCanceled(): Boolean {
    	val arg = getArguments()

        // If there are no arguments, the sheet cannot be cancelled.
        return arg?.getBoolean("key_can_be_canceled")?: false
    }

    private fun getBinding(): DatePickerBinding {
        // The !! throws NullPointerException if this is called before onCreateView or after
        // onDestroyView.
        return binding!!
    }

    private fun getDefaultDate(): Date {
        return getArguments()?.getSerializable("key_date") as Date
    }

    private fun getPositiveText(): String {
        return getArguments()?.getString("key_positive")?: ""
    }

    private fun getNegativeText(): String {
        return getArguments()?.getString("key_negative")?: ""
    }

    private fun updateDate(text: String?, date: Date?) {
        getBinding().dateText.text = text
    }

    fun setCallback(callback: ((View) -> Unit)?) {
        this.callback = callback
    }

    fun setNegativeAction(action: (() -> Unit)?) {
        this.negativeAction = action
    }

    companion object Factory {

        fun newInstance(
            date: Date?,
            positiveButton: String,
            negativeButton: String,
            cancelable: Boolean
        ): DatePickerDialogFragment {
            val args = createArguments(
                date, positiveButton, negativeButton, cancelable
            )
            return DatePickerDialogFragment().apply {
                arguments = args
            }
        }

        private fun createArguments(
            date: Date?,
            positiveButton: String,
            negativeButton: String,
            cancelable: Boolean
        ): Bundle {
			val clampedDate = clampDate(date)

            return Bundle().apply {
                putSerializable("key_date", clampedDate)
                putString("key_positive", positiveButton)
                putString("key_negative", negativeButton)
                putBoolean("key_can_be_canceled", cancelable)
            }
        }

        // Dates before the minimum fall back to it; 23:59 is moved to 00:00
        private fun clampDate(value: Date?): Date {
            val minDate = DateUtils2.minDate
            val calendar = Calendar.getInstance()
            // A null value, or one earlier than the minimum, returns the minimum at once without
            // touching the calendar.
            if (null == value || minDate > value) {
            	return minDate
            }

			calendar.setTime(value)

            // Only the hour and minute change, so seconds and milliseconds are kept: 23:59:30
            // becomes 00:00:30 on the same day, almost a full day earlier.
            if (calendar.get(Calendar.HOUR_OF_DAY) == 23 &&
                calendar.get(Calendar.MINUTE) == 59) {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
            }
            val result = calendar.getTime()
            // Moving back to midnight can land before the minimum, for example 23:59 on a day
            // whose minimum is 08:00 that same day, so the check runs again and the minimum wins.
            return if (minDate > result) minDate else result
        }
    }
}
