/*
 * A NodeLabel with a fixed size; ShapeHandler adds its height to a Figure's top margin.
 */
package app.table;

import app.view.NodeLabel;
import java.awt.Dimension;

/** The caption of a node: a text and the size it takes. */
public class Caption extends NodeLabel {
    private final Dimension size;

    public Caption(String text, Dimension size) {
        super(text);
        this.size = size;
    }

    public Dimension getSize() {
        return size;
    }
}
