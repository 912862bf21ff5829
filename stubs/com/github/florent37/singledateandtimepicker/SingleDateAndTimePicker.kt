// Stand-in for SingleDateAndTimePicker of the florent37 singledateandtimepicker library, which no
// registry serves. Three android NumberPickers side by side: day, hour, minute (in steps).
package com.github.florent37.singledateandtimepicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SingleDateAndTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface OnDateChangedListener {
        fun onDateChanged(displayed: String, date: Date)
    }

    private val dayPicker = NumberPicker(context)
    private val hourPicker = NumberPicker(context)
    private val minutePicker = NumberPicker(context)
    private val listeners = mutableListOf<OnDateChangedListener>()
    private var dateListener: OnDateChangedListener? = null

    // Midnight of the day shown first in the day picker.
    private var firstDay: Calendar = Calendar.getInstance()

    // Both the property (stepMinutes = 10) and the setter call (setStepMinutes(10)) are used
    // from Kotlin, so the property setters carry other JVM names.
    var stepMinutes: Int = 1
        @JvmName("assignStepMinutes") set(value) {
            val current = date
            field = value
            show(current)
        }

    var minDate: Date? = null
        @JvmName("assignMinDate") set(value) {
            val current = date
            field = value
            show(current)
        }

    var defaultDate: Date
        get() = date
        @JvmName("assignDefaultDate") set(value) = show(value)

    /** The date the pickers show, with seconds and milliseconds zero. */
    val date: Date
        get() {
            val c = firstDay.clone() as Calendar
            c.add(Calendar.DAY_OF_MONTH, dayPicker.value)
            c.set(Calendar.HOUR_OF_DAY, hourPicker.value)
            c.set(Calendar.MINUTE, minutePicker.value * stepMinutes)
            return c.time
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        dayPicker.wrapSelectorWheel = false
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        hourPicker.displayedValues = Array(24) { "%02d".format(it) }
        for (picker in listOf(dayPicker, hourPicker, minutePicker)) {
            picker.setOnValueChangedListener { _, _, _ -> onChanged() }
            addView(picker, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        show(Date())
    }

    fun setStepMinutes(minutes: Int) {
        stepMinutes = minutes
    }

    fun setMinDate(value: Date) {
        minDate = value
    }

    fun setDefaultDate(value: Date) {
        defaultDate = value
    }

    /** Replaces the listener set by the previous call. */
    fun setDateListener(listener: OnDateChangedListener) {
        dateListener = listener
    }

    fun addOnDateChangedListener(listener: OnDateChangedListener) {
        listeners.add(listener)
    }

    private fun onChanged() {
        val min = minDate?.let { roundToStep(it, up = true) }
        if (min != null && date.before(min)) {
            show(min)
        }
        val current = date
        val text = SimpleDateFormat("EEE d MMM HH:mm", Locale.getDefault()).format(current)
        dateListener?.onDateChanged(text, current)
        for (listener in listeners.toList()) {
            listener.onDateChanged(text, current)
        }
    }

    // Minutes are rounded down to the step, then the value is kept at or after minDate.
    private fun show(value: Date) {
        var target = roundToStep(value, up = false)
        val min = minDate?.let { roundToStep(it, up = true) }
        if (min != null && target.before(min)) {
            target = min
        }
        val c = Calendar.getInstance()
        c.time = target
        firstDay = Calendar.getInstance()
        firstDay.time = min ?: target
        firstDay.set(Calendar.HOUR_OF_DAY, 0)
        firstDay.set(Calendar.MINUTE, 0)
        firstDay.set(Calendar.SECOND, 0)
        firstDay.set(Calendar.MILLISECOND, 0)

        val labels = ArrayList<String>()
        val format = SimpleDateFormat("EEE d MMM", Locale.getDefault())
        val day = firstDay.clone() as Calendar
        var index = -1
        while (index < 0 || labels.size < index + 366) {
            if (day.get(Calendar.YEAR) == c.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) {
                index = labels.size
            }
            labels.add(format.format(day.time))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        setValues(dayPicker, labels.toTypedArray(), index)
        hourPicker.value = c.get(Calendar.HOUR_OF_DAY)
        val minutes = Array((59 / stepMinutes) + 1) { "%02d".format(it * stepMinutes) }
        setValues(minutePicker, minutes, c.get(Calendar.MINUTE) / stepMinutes)
    }

    private fun roundToStep(value: Date, up: Boolean): Date {
        val c = Calendar.getInstance()
        c.time = value
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val rest = c.get(Calendar.MINUTE) % stepMinutes
        if (rest != 0) {
            c.add(Calendar.MINUTE, if (up) stepMinutes - rest else -rest)
        }
        return c.time
    }

    private fun setValues(picker: NumberPicker, labels: Array<String>, value: Int) {
        // The labels are cleared first: NumberPicker rejects a range longer than its labels.
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = labels.size - 1
        picker.displayedValues = labels
        picker.value = value
    }
}
