package app.view;

import java.awt.Rectangle;

/** Draws a node. */
public interface NodeRealizer {
    /** Adds the realizer's own bounds to r. */
    void addBounds(Rectangle r);
}
