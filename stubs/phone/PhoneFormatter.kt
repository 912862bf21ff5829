// Stand-in (own small code) for the phone-number formatting of an input-mask library, which no
// registry serves. Formats typed digits as a Russian number, +7 (XXX) XXX-XX-XX.
package phone

object PhoneFormatter {

    interface PhoneFormatListener {
        fun onFormatted(correct: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String)
    }

    class Result(val correct: Boolean, val extracted: String, val formatted: String, val tail: String)

    // Every digit of a mask is a slot; a mask applies when the typed digits start with the
    // digits between "+" and the first space (the country code).
    private val masks = mapOf("RU" to "+7 (000) 000-00-00")

    fun hint(countries: List<String>): String {
        return countries.firstNotNullOfOrNull { masks[it] } ?: "+"
    }

    /**
     * Reformats the text from its digits. With autocomplete the literals after the last typed
     * digit are added up to the next slot. Digits of no allowed country follow a bare "+".
     */
    fun format(text: CharSequence, countries: List<String>, autocomplete: Boolean): Result {
        val digits = text.filter { it.isDigit() }.toString()
        val mask = countries.mapNotNull { masks[it] }
            .firstOrNull { digits.startsWith(it.substring(1, it.indexOf(' '))) }
        if (mask == null) {
            val formatted = if (text.isEmpty()) "" else "+$digits"
            return Result(false, digits, formatted, "")
        }
        val out = StringBuilder()
        var used = 0
        for (c in mask) {
            if (c.isDigit()) {
                if (used == digits.length) break
                out.append(digits[used++])
            } else if (used < digits.length || autocomplete) {
                out.append(c)
            } else {
                break
            }
        }
        val complete = used == mask.count { it.isDigit() }
        return Result(complete, digits.substring(0, used), out.toString(), mask.substring(out.length))
    }
}
