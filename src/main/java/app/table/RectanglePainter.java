package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** Paints rectangle outlines. */
public class RectanglePainter {
    public void paintRectangle(Graphics2D g, Rectangle2D r) {
        g.draw(r);
    }

    /** The pixels the outline of r covers. */
    public Rectangle getRectangleBounds(Rectangle2D r) {
        return r.getBounds();
    }

    public Selectable createDrawable(Rectangle2D[] rects) {
        CompositeDrawable drawable = new CompositeDrawable();
        for (int i = 0; i < rects.length; i++) {
            drawable.add(new RectangleDrawable(this, rects[i]));
        }
        return drawable;
    }
}
