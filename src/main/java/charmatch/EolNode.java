/*
 * Ends a caret-state chain: it has no parent, its transition always returns null, and its toString
 * prints EOL.
 */
package charmatch;

import app.text.caret.CaretState;
import app.text.caret.CaretStateNode;

public final class EolNode extends CaretStateNode {

    public EolNode() {
        super(null);
    }

    @Override
    public CaretState transition(final char ch) {
        return null;
    }

    @Override
    public String toString() {
        return "EOL";
    }
}
