/*
 * Base input mode that GraphView.addViewMode binds to a view and registers for mouse and motion
 * events. Presses, releases and drags are recorded, converted from pixels to world coordinates
 * through the view, and routed to empty left or right hooks that subclasses override. Clicks,
 * enters and exits are ignored, and moves are only recorded.
 */
package app.table;

import java.awt.event.MouseEvent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

/** The base of input modes: it records mouse events and calls a hook per button and action. */
public class SelectionPainter implements MouseInputListener {
    /**
     * Must be set before the first press, release or drag arrives, since those handlers call
     * view.toWorldX.
     */
    protected GraphView view;
    /**
     * Pixel position of the last recorded event in component coordinates, not world units.
     */
    protected int mouseX;
    protected int mouseY;
    protected MouseEvent lastEvent;
    private String name;
    /**
     * Set by addViewMode and removeViewMode; the event handlers here do not consult it.
     */
    private boolean active;

    public SelectionPainter() {
    }

    public SelectionPainter(GraphView view) {
        this.view = view;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    private void record(MouseEvent e) {
        lastEvent = e;
        mouseX = e.getX();
        mouseY = e.getY();
    }

    public void mousePressed(MouseEvent e) {
        record(e);
        // Only left and right buttons reach a hook; a middle-button press is recorded and
        // otherwise ignored.
        if (SwingUtilities.isLeftMouseButton(e)) {
            mousePressedLeft(view.toWorldX(mouseX), view.toWorldY(mouseY));
        } else if (SwingUtilities.isRightMouseButton(e)) {
            mousePressedRight(view.toWorldX(mouseX), view.toWorldY(mouseY));
        }
    }

    public void mouseReleased(MouseEvent e) {
        record(e);
        if (SwingUtilities.isLeftMouseButton(e)) {
            mouseReleasedLeft(view.toWorldX(mouseX), view.toWorldY(mouseY));
        } else if (SwingUtilities.isRightMouseButton(e)) {
            mouseReleasedRight(view.toWorldX(mouseX), view.toWorldY(mouseY));
        }
    }

    public void mouseDragged(MouseEvent e) {
        record(e);
        if (SwingUtilities.isLeftMouseButton(e)) {
            // SwingUtilities reads the held-button modifiers, and the else-if means a drag with
            // both buttons held goes to the left hook only.
            mouseDraggedLeft(view.toWorldX(mouseX), view.toWorldY(mouseY));
        } else if (SwingUtilities.isRightMouseButton(e)) {
            mouseDraggedRight(view.toWorldX(mouseX), view.toWorldY(mouseY));
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
        // Moves only update the position, so subclasses can read mouseX, mouseY and lastEvent
        // later.
        record(e);
    }

    public void mousePressedLeft(double x, double y) {
    }

    public void mousePressedRight(double x, double y) {
    }

    public void mouseReleasedLeft(double x, double y) {
    }

    public void mouseReleasedRight(double x, double y) {
    }

    public void mouseDraggedLeft(double x, double y) {
    }

    public void mouseDraggedRight(double x, double y) {
    }

    /** Shows the handler's menu at the event; no menu shows nothing. */
    protected void showPopup(PopupHandler handler, MouseEvent e, Object node, Object edge) {
        JPopupMenu menu = handler.createPopup(node, edge);
        if (menu != null) {
            // Shown at the event's pixel position on its source component.
            menu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
