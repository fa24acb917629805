/*
 * ViewPart implements this; GraphView paints each part, and EdgePart and NodePart report their
 * bounds.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Something that paints itself within bounds. */
public interface Selectable {
    void paint(Graphics2D g);

    Rectangle getBounds();
}
