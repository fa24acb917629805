package app.view;

import java.awt.Rectangle;

/** Draws an edge. */
public interface EdgeRealizer {
    /** Adds the realizer's own bounds to r. */
    void addBounds(Rectangle r);
}
