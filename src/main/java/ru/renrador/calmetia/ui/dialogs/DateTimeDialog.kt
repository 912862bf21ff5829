/*
 * Shows a bottom sheet with a date-time picker and two buttons. Its date, button labels and
 * cancelability come only from the arguments bundle built by create. create passes the requested
 * date through getCorrectDate before storing it. onViewCreated then wires the picker and the
 * buttons, and onActivityCreated applies cancelability and clears the background behind the view.
 * Callers assign positiveButtonListener and negativeButtonListener; either button calls its
 * listener, if one is set, and then dismisses the sheet.
 */
package ru.renrador.calmetia.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Date
import ru.renrador.calmetia.databinding.DialogDatetimeBinding
import ru.renrador.calmetia.util.getTodayDate

class DateTimeDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding uses !!, so touching it
     * outside that window throws.
     */
    private var _binding: DialogDatetimeBinding? = null
    /**
     * The arguments must hold KEY_DATE, because a missing value is cast to the non-null Date type
     * and throws.
     */
    private val date: Date
        get() = arguments?.getSerializable(KEY_DATE) as Date
    private val positive: String
        get() = arguments?.getString(KEY_POSITIVE) ?: ""
    private val negative: String
        get() = arguments?.getString(KEY_NEGATIVE) ?: ""
    private val canBeCanceled: Boolean
        get() = arguments?.getBoolean(KEY_CAN_BE_CANCELED) ?: false
    private val binding get() = _binding!!

    /**
     * Receives the dialog's root view, not the clicked button.
     */
    var positiveButtonListener: ((View) -> Unit)? = null
    var negativeButtonListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogDatetimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dialogPicker.stepMinutes = 10
        binding.dialogPicker.minDate = getTodayDate()
        binding.dialogPicker.defaultDate = date
        // The lambda's date shadows the date property: it is the picker's value as text, copied
        // into dialogDate on every change.
        binding.dialogPicker.addOnDateChangedListener { date, _ ->
            binding.dialogDate.text = date
        }
        binding.dialogPositive.text = positive
        binding.dialogNegative.text = negative
        binding.dialogPositive.setOnClickListener {
            positiveButtonListener?.invoke(view)
            dismiss()
        }
        binding.dialogNegative.setOnClickListener {
            negativeButtonListener?.invoke()
            dismiss()
        }
    }

    /**
     * Cancelability is applied here, after the dialog exists, from the value stored in the
     * arguments.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = canBeCanceled
        (view?.parent as View).setBackgroundResource(android.R.color.transparent)
    }

    companion object {

        private const val KEY_DATE = "key_date"
        private const val KEY_POSITIVE = "key_positive"
        private const val KEY_NEGATIVE = "key_negative"
        private const val KEY_CAN_BE_CANCELED = "key_can_be_canceled"

        /**
         * Returns today for a null date or any date before getTodayDate(), and otherwise returns
         * the date itself. A time of exactly 23:59 is moved to 00:00 on the same day, with seconds
         * and milliseconds kept. For example, 23:59:00 on the 5th becomes 00:00:00 on the 5th,
         * while 23:58 stays unchanged.
         */
        private fun getCorrectDate(date: Date?): Date {
            val today = getTodayDate()
            if (date == null) {
                return today
            }
            val cal = Calendar.getInstance()
            if (today <= date) {
                cal.time = date
                if (cal.get(Calendar.HOUR_OF_DAY) == 23 && cal.get(Calendar.MINUTE) == 59) {
                    cal.set(Calendar.HOUR_OF_DAY, 0)
                    cal.set(Calendar.MINUTE, 0)
                }
                return cal.time
            } else {
                return today
            }
        }

        private fun createArguments(
            date: Date?,
            positiveButton: String,
            negativeButton: String,
            isCancelable: Boolean,
        ): Bundle {
            val args = Bundle()
            // Stored already corrected, so the date getter never needs to check it again.
            args.putSerializable(KEY_DATE, getCorrectDate(date))
            args.putString(KEY_POSITIVE, positiveButton)
            args.putString(KEY_NEGATIVE, negativeButton)
            args.putBoolean(KEY_CAN_BE_CANCELED, isCancelable)
            return args
        }

        fun create(
            date: Date?,
            positiveButton: String,
            negativeButton: String,
            isCancelable: Boolean,
        ): DateTimeDialog {
            val args = createArguments(
                date,
                positiveButton,
                negativeButton,
                isCancelable
            )
            val dateDialog = DateTimeDialog()
            dateDialog.arguments = args
            return dateDialog
        }

    }

}
