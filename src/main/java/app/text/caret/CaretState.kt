/*
 * Bundles a caret state node with its surrounding characters and a flag.
 */
package app.text.caret

internal class CaretState(
    val state: CaretStateNode,
    val charBefore: Char?,
    val flag: Boolean,
    val charAfter: Char?
)
