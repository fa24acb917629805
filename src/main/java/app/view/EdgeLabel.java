/*
 * Immutable holder of an edge's text, which EdgePart draws at the edge's first point.
 */
package app.view;

/** The text label of an edge. */
public class EdgeLabel {
    private final String text;

    public EdgeLabel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
