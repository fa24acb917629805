/*
 * Immutable holder of a node label's text, set once in the constructor.
 */
package app.view;

/** The text label of a node. */
public class NodeLabel {
    private final String text;

    public NodeLabel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
