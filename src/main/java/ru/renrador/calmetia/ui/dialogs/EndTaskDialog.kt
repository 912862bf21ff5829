/*
 * Asks how a task ended. A spinner offers a placeholder first row and three resolutions, and the
 * text input from CustomInputDialog is required for two of them. validate reads the selected
 * spinner row and returns whether the choice is acceptable, turning the spinner or the input hint
 * red when it is not. The private Adapter holds the fixed rows, treats row 0 as disabled, and
 * picks the closed spinner's colour from its showError flag.
 */
package ru.renrador.calmetia.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.TaskResolution

class EndTaskDialog : CustomInputDialog() {

    override val layoutResource: Int get() = R.layout.dialog_task_end

    override fun displayData(view: View) {
        super.displayData(view)
        val spinner = view.findViewById<AppCompatSpinner>(R.id.dialogResolutions)
        // Uses activity!!, so the fragment must be attached when this runs.
        spinner.adapter = Adapter(activity!!)
    }

    /**
     * Cases: with the placeholder selected it flags the adapter and returns false. COMPLETED
     * returns true whatever the input holds. PARTIAL or UNCOMPLETED return true only for non-empty
     * input, and empty input turns the hint red. Any other TaskResolution value throws.
     */
    override fun validate(view: View): Boolean {
        val activity = activity ?: return false
        val input = view.findViewById<TextView>(R.id.dialogInput)
        val spinner = view.findViewById<AppCompatSpinner>(R.id.dialogResolutions)
        // selectedItem is untyped, so it is cast to a star-projected Pair and only first is
        // compared.
        val state = spinner.selectedItem as Pair<*, *>
        when (state.first) {
            // The setter redraws the closed spinner in red; control then falls through to the
            // final return false.
            TaskResolution.HINT -> (spinner.adapter as Adapter).showError = true
            TaskResolution.COMPLETED -> return true
            TaskResolution.UNCOMPLETED, TaskResolution.PARTIAL -> {
                val text = input.text
                if (text.isEmpty()) {
                    input.setHintTextColor(ContextCompat.getColor(activity, R.color.red))
                }
                return text.isNotEmpty()
            }
            else -> throw IllegalArgumentException("Unknown state. Maybe you need to add it to validate()?")
        }
        // Only the HINT branch reaches this line.
        return false
    }

    private class Adapter(private val context: Context) : BaseAdapter() {

        /**
         * Order matters: HINT must stay at index 0, because isEnabled treats position 0 as the
         * placeholder.
         */
        private val items: List<Pair<TaskResolution, String>> =
            listOf(
                Pair(TaskResolution.HINT, context.getString(R.string.task_dialog_finish_resolution_hint)),
                Pair(TaskResolution.COMPLETED, context.getString(R.string.task_dialog_finish_resolution_completed)),
                Pair(TaskResolution.PARTIAL, context.getString(R.string.task_dialog_finish_resolution_partial)),
                Pair(TaskResolution.UNCOMPLETED, context.getString(R.string.task_dialog_finish_resolution_uncompleted)),
            )

        /**
         * The setter calls notifyDataSetChanged so the spinner redraws getView with the new
         * colour.
         */
        var showError = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItem(position: Int): Pair<TaskResolution, String> {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Draws the closed spinner. Red is used only when showError is set and the shown row is
         * disabled, that is, while the placeholder is still selected. Otherwise it is gray, and
         * the dropdown chevron gets the same tint as the text.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val spinner = convertView
                ?: LayoutInflater.from(context).inflate(R.layout.spinner_default_preview_item, parent, false)
            val text = spinner as TextView
            val chevron = ContextCompat.getDrawable(context, R.drawable.ic_arrow_dropdown)
            val color = ContextCompat.getColor(context, if (showError && !isEnabled(position)) R.color.red else R.color.gray)
            DrawableCompat.setTint(chevron!!, color)
            text.text = getItem(position).second
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, chevron, null)
            text.setTextColor(color)
            return spinner
        }

        /**
         * In the open list, selectable rows use blue_text_button and the placeholder row is black.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val dropItem = convertView
                ?: LayoutInflater.from(context).inflate(R.layout.spinner_default_text_item, parent, false)
            val t = dropItem as TextView
            val color = ContextCompat.getColor(context, if (isEnabled(position)) R.color.blue_text_button else android.R.color.black)
            t.text = getItem(position).second
            t.setTextColor(color)
            return dropItem
        }

        /**
         * Row 0, the placeholder, cannot be chosen in the dropdown; both view methods also use
         * this to choose colours.
         */
        override fun isEnabled(position: Int): Boolean {
            return position > 0
        }

    }

    companion object {
        fun create(
            title: CharSequence,
            hint: String,
            positiveButton: String,
            negativeButton: String,
            isCancelable: Boolean,
        ): EndTaskDialog {
            // Passes the hint to the input dialog's argument builder, which takes one more value
            // than the plain dialog's.
            val args = createArguments(
                title,
                hint,
                positiveButton,
                negativeButton,
                isCancelable
            )
            val dialog = EndTaskDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
