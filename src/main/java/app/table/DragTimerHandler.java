package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** On each timer tick, centres the view on the anchor plus the offset. */
public class DragTimerHandler implements ActionListener {
    private GraphView view;
    private double anchorX;
    private double anchorY;
    private double offsetX;
    private double offsetY;

    public DragTimerHandler(GraphView view, double x, double y) {
        setAnchor(view, x, y);
    }

    public void setAnchor(GraphView view, double x, double y) {
        this.view = view;
        anchorX = x;
        anchorY = y;
    }

    public void reset() {
        setOffset(0, 0);
    }

    public void setOffset(double dx, double dy) {
        offsetX = dx;
        offsetY = dy;
    }

    /** Takes the last step, then forgets the view. */
    public void finish() {
        actionPerformed(null);
        view = null;
    }

    public void actionPerformed(ActionEvent e) {
        if (view != null) {
            view.setCenter(anchorX + offsetX, anchorY + offsetY);
            view.updateView();
        }
    }
}
