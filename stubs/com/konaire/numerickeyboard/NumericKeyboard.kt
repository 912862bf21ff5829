// Stand-in for NumericKeyboard of the com.konaire numeric-keyboard library, which no registry serves.
// A plain 3x4 digit pad that types into the EditText named by the layout attribute app:field
// (the layout's res/values must declare <attr name="field" format="reference"/>).
package com.konaire.numerickeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class NumericKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val fieldId: Int = findFieldId(attrs)
    private var field: EditText? = null

    init {
        orientation = VERTICAL
        for (row in listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", DELETE))) {
            val line = LinearLayout(context)
            for (label in row) {
                val key = TextView(context)
                key.text = label
                key.gravity = Gravity.CENTER
                key.textSize = 28f
                val pad = (16 * resources.displayMetrics.density).toInt()
                key.setPadding(0, pad, 0, pad)
                if (label.isNotEmpty()) {
                    key.setOnClickListener { press(label) }
                }
                line.addView(key, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(line, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pad replaces the system keyboard for its field.
        field()?.showSoftInputOnFocus = false
    }

    private fun press(label: String) {
        val text = field()?.text ?: return
        if (label == DELETE) {
            if (text.isNotEmpty()) {
                text.delete(text.length - 1, text.length)
            }
        } else {
            text.append(label)
        }
    }

    // The field is looked up from the nearest ancestor that holds it, once.
    private fun field(): EditText? {
        var p = parent
        while (field == null && p is View) {
            field = p.findViewById(fieldId)
            p = p.parent
        }
        return field
    }

    private companion object {
        const val DELETE = "\u232B"

        fun findFieldId(attrs: AttributeSet?): Int {
            if (attrs == null) return View.NO_ID
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == "field") {
                    return attrs.getAttributeResourceValue(i, View.NO_ID)
                }
            }
            return View.NO_ID
        }
    }
}
