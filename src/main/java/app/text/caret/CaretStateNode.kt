package app.text.caret

/**
 * A null parent marks a node with no parent.
 */
internal abstract class CaretStateNode(val parent: CaretStateNode?) {

    /**
     * Returns the state reached by consuming [char].
     */
    abstract fun transition(char: Char): CaretState

    open fun getState(): CaretState? = null

    abstract override fun toString(): String

    open fun requireParent(): CaretStateNode {
        // Throws NullPointerException when the node has no parent.
        return parent!!
    }
}
