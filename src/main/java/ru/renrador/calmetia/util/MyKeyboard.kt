/*
 * Provides an on-screen numeric keypad as a LinearLayout that inflates its own digit and delete
 * buttons and listens to all of them itself. A tap looks up the pressed button's id and writes the
 * result into whatever InputConnection the host last passed to setInputConnection. Until the host
 * makes that call, or after it passes null, taps do nothing. Digits are committed as text, and
 * delete either removes one character before the cursor or clears the current selection.
 */
package ru.renrador.calmetia.util

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import android.widget.TextView
import ru.renrador.calmetia.ResourceGroupV
import ru.renrador.calmetia.ResourceGroupX

class MyKeyboard(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var inputConnection: InputConnection? = null

    /**
     * Maps each button id to the text committed when that button is tapped. The delete entry is
     * never committed, because onClick handles the delete id before it does any lookup.
     */
    private val keyLabels = SparseArray<String>()

    private val key0: TextView
    private val key1: TextView
    private val key2: TextView
    private val key3: TextView
    private val key4: TextView
    private val key5: TextView
    private val key6: TextView
    private val key7: TextView
    private val key8: TextView
    private val key9: TextView
    private val keyBackspace: TextView

    init {
        val mInflater = LayoutInflater.from(context)
        // Attaching to this view makes the inflated buttons children of the keypad, so the
        // findViewById calls below can find them.
        mInflater.inflate(ResourceGroupX.keyboardLayout, this, true)

        key1 = findViewById(ResourceGroupV.keyboardButton1)
        key1.setOnClickListener(this)

        key2 = findViewById(ResourceGroupV.keyboardButton2)
        key2.setOnClickListener(this)

        key3 = findViewById(ResourceGroupV.keyboardButton3)
        key3.setOnClickListener(this)

        key4 = findViewById(ResourceGroupV.keyboardButton4)
        key4.setOnClickListener(this)

        key5 = findViewById(ResourceGroupV.keyboardButton5)
        key5.setOnClickListener(this)

        key6 = findViewById(ResourceGroupV.keyboardButton6)
        key6.setOnClickListener(this)

        key7 = findViewById(ResourceGroupV.keyboardButton7)
        key7.setOnClickListener(this)

        key8 = findViewById(ResourceGroupV.keyboardButton8)
        key8.setOnClickListener(this)

        key9 = findViewById(ResourceGroupV.keyboardButton9)
        key9.setOnClickListener(this)

        key0 = findViewById(ResourceGroupV.keyboardButton0)
        key0.setOnClickListener(this)

        keyBackspace = findViewById(ResourceGroupV.keyboardButtonDelete)
        keyBackspace.setOnClickListener(this)

        keyLabels.put(ResourceGroupV.keyboardButton1, "1")
        keyLabels.put(ResourceGroupV.keyboardButton2, "2")
        keyLabels.put(ResourceGroupV.keyboardButton3, "3")
        keyLabels.put(ResourceGroupV.keyboardButton4, "4")
        keyLabels.put(ResourceGroupV.keyboardButton5, "5")
        keyLabels.put(ResourceGroupV.keyboardButton6, "6")
        keyLabels.put(ResourceGroupV.keyboardButton7, "7")
        keyLabels.put(ResourceGroupV.keyboardButton8, "8")
        keyLabels.put(ResourceGroupV.keyboardButton9, "9")
        keyLabels.put(ResourceGroupV.keyboardButton0, "0")
        keyLabels.put(ResourceGroupV.keyboardButtonDelete, "-1")
    }

    /**
     * Kotlin default arguments create no Java overloads, so layout inflation, which calls the
     * two-argument constructor, relies on this one.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setInputConnection(ic: InputConnection?) {
        inputConnection = ic
    }

    override fun onClick(view: View) {
        // Taps are dropped until a connection has been supplied.
        val ic = inputConnection ?: return
        if (view.id == ResourceGroupV.keyboardButtonDelete) {
            // The flag value 0 asks for the selection as plain text. An empty or null result means
            // there is no selection.
            if (TextUtils.isEmpty(ic.getSelectedText(0))) {
                // no selection, backspace 1 character
                ic.deleteSurroundingText(1, 0)
            } else {
                // delete the selection
                ic.commitText("", 1)
            }
        } else {
            val value = keyLabels[view.id]
            // A cursor position of 1 places the cursor just after the inserted digit, so repeated
            // taps append in order.
            ic.commitText(value, 1)
        }
    }
}
