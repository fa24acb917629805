/*
 * Draws rectangle outlines and wraps an array of rectangles into a CompositeDrawable of
 * RectangleDrawable parts bound to this painter, which is returned as a Selectable.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** Paints rectangle outlines. */
public class RectanglePainter {
    public void paintRectangle(Graphics2D g, Rectangle2D r) {
        g.draw(r);
    }

    /** The pixels the outline of r covers: (10,10,20,20) covers 10..30, one more than its size. */
    public Rectangle getRectangleBounds(Rectangle2D r) {
        Rectangle bounds = r.getBounds();
        bounds.setSize(bounds.width + 1, bounds.height + 1);
        return bounds;
    }

    public Selectable createDrawable(Rectangle2D[] rects) {
        CompositeDrawable drawable = new CompositeDrawable();
        // An empty array gives an empty composite.
        for (int i = 0; i < rects.length; i++) {
            drawable.add(new RectangleDrawable(this, rects[i]));
        }
        return drawable;
    }
}
