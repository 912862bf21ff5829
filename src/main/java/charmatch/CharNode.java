/*
 * Holds one expected character in a chain of caret-state nodes, each node linked to its parent.
 */
package charmatch;

import app.text.caret.CaretState;
import app.text.caret.CaretStateNode;

public final class CharNode extends CaretStateNode {

    private final char character;

    public CharNode(final CaretStateNode parent, final char ch) {
        super(parent);
        character = ch;
    }

    @Override
    public CaretState transition(final char ch) {
        // In both cases the new state points at the parent: a match carries true and the input
        // character, and a miss carries false and the stored character, just as getState does.
        return (character == ch)
                ? new CaretState(requireParent(), ch, true, ch)
                : new CaretState(requireParent(), character, false, character);
    }

    @Override
    public CaretState getState() {
        return new CaretState(requireParent(), character, false, character);
    }

    public final char getCharacter() {
        return character;
    }

    @Override
    public String toString() {
        // Recurses through the parents, e.g. {a} -> {b} -> EOL.
        return "{"
                + character
                + "} -> "
                + ((getParent() == null) ? "null" : getParent().toString());
    }

}
