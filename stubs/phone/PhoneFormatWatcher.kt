// Stand-in (own small code) for the phone input listener of an input-mask library, which no
// registry serves. Reformats an EditText as a phone number while it is typed, see PhoneFormatter.
package phone

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

class PhoneFormatWatcher private constructor(
    private val autocomplete: Boolean,
    private val listener: TextWatcher?,
    private val valueListener: PhoneFormatter.PhoneFormatListener,
) : TextWatcher {

    private var countries = listOf("RU")
    private var deleting = false
    private var formatting = false

    fun setAllowedCountries(codes: List<String>) {
        countries = codes
    }

    /** The mask of the first allowed country, e.g. "+7 (000) 000-00-00". */
    fun hint(): String = PhoneFormatter.hint(countries)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (formatting) return
        deleting = after < count
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (formatting) return
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        // Literals are not added back while deleting, so a deleted literal stays deleted.
        val result = PhoneFormatter.format(s, countries, autocomplete && !deleting)
        if (s.toString() != result.formatted) {
            formatting = true
            s.replace(0, s.length, result.formatted)
            formatting = false
        }
        Selection.setSelection(s, s.length)
        listener?.afterTextChanged(s)
        valueListener.onFormatted(result.correct, result.extracted, result.formatted, result.tail)
    }

    companion object {
        /** Attaches the watcher to the field. autoskip is accepted and not used. */
        @JvmStatic
        fun create(
            field: EditText,
            autocomplete: Boolean,
            @Suppress("UNUSED_PARAMETER") autoskip: Boolean,
            listener: TextWatcher?,
            valueListener: PhoneFormatter.PhoneFormatListener,
        ): PhoneFormatWatcher {
            val watcher = PhoneFormatWatcher(autocomplete, listener, valueListener)
            field.addTextChangedListener(watcher)
            return watcher
        }
    }
}
