/*
 * Reads and writes a Figure's insets through Figure's static accessors; the visible flag is only
 * stored here.
 */
package app.draw;

import a.geom.Margins;
import java.awt.geom.Rectangle2D;

/** The handles of a Figure: its insets and the frame inside them. */
class FigureHandles implements HandleSupport {
    private final Figure figure;
    private boolean visible;

    FigureHandles(Figure figure) {
        this.figure = figure;
    }

    public void setHandlesVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHandlesVisible() {
        return visible;
    }

    /** The frame less the insets. */
    public Rectangle2D getHandleBounds() {
        Margins insets = figure.getInsetRect();
        // Example: a frame of (80, 180, 120, 30) with insets of top 20 and 4 on the other sides
        // gives (84, 200, 112, 6).
        return new Rectangle2D.Double(Figure.xOf(figure) + insets.left, Figure.yOf(figure) + insets.top,
                Figure.widthOf(figure) - insets.left - insets.right,
                Figure.heightOf(figure) - insets.top - insets.bottom);
    }

    public void setHandleRect(Margins rect) {
        // The four insets are set one at a time, in top, left, bottom, right order.
        Figure.setInsetTop(figure, rect.top);
        Figure.setInsetLeft(figure, rect.left);
        Figure.setInsetBottom(figure, rect.bottom);
        Figure.setInsetRight(figure, rect.right);
    }

    public Margins getHandleRect() {
        return figure.getInsetRect();
    }
}
