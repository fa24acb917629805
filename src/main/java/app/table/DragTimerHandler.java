/*
 * Scrolls a GraphView while a drag goes on: a timer calls actionPerformed repeatedly, and each
 * tick shifts the view point by the stored offset and repaints. setOffset steers the motion, reset
 * stops it without detaching, and finish detaches the view so later ticks do nothing.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

/** On each timer tick, moves the view point by the offset. */
public class DragTimerHandler implements ActionListener {
    private GraphView view;
    private double offsetX;
    private double offsetY;

    public DragTimerHandler(GraphView view, double x, double y) {
        setAnchor(view, x, y);
    }

    /** Sets the view to move; the point is not needed, since each tick moves by the offset. */
    public void setAnchor(GraphView view, double x, double y) {
        this.view = view;
    }

    public void reset() {
        setOffset(0, 0);
    }

    public void setOffset(double dx, double dy) {
        offsetX = dx;
        offsetY = dy;
    }

    /** Forgets the view, once the timer has stopped. */
    public void finish() {
        view = null;
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            Point2D point = view.getViewPoint();
            // Example: view point (100,50) with offset (5,-2) becomes (105,48) after one tick and
            // (110,46) after two.
            view.setViewPoint(point.getX() + offsetX, point.getY() + offsetY);
            view.updateView();
        }
    }
}
