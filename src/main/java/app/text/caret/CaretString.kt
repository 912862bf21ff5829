package app.text.caret

internal data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {

    /**
     * Returns the string reversed, with the caret mirrored to the same spot.
     */
    fun reversed(): CaretString {
        return CaretString(
            string = string.reversed(),
            caretPosition = string.length - caretPosition,
            caretGravity = caretGravity
        )
    }

    /**
     * Leading or trailing caret gravity, each carrying an on/off flag.
     */
    sealed class CaretGravity {
        /**
         * A gravity whose value is false is neither leading nor trailing.
         */
        fun isLeading() = this is LeadingGravity && value

        fun isTrailing() = this is TrailingGravity && value

        class LeadingGravity(val value: Boolean) : CaretGravity()

        class TrailingGravity(val value: Boolean) : CaretGravity()
    }
}
