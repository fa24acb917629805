package app.table;

import java.awt.Cursor;
import java.awt.geom.Point2D;

import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;

import a.util.Trace;

/**
 * Input mode that offers navigation functionality.
 * Scrolling is done by dragging with the left mouse button.
 * Pressing the right mouse button shows the popup, if one is set, or otherwise starts timer driven
 * dragging that is handled by the drag handler.
*/
public class NavigationInputMode extends SelectionPainter {
  /**
   * Transient storage for doing delta calculations in mouse event handling.
   */
  private int pressX, pressY;

  /**
   * Transient storage for doing delta calculations in mouse event handling.
   */
  private double anchorX, anchorY;

  /**
   * Used in timer base drag handling triggered for the right mouse button.
   */
  private Timer dragTimer;

  /**
   * Handler driven by the drag timer while the right mouse button is dragged.
   */
  private DragTimerHandler dragHandler;

  /**
   * Context menu valid within the mode.
   */
  private PopupHandler popup;

  /**
   * Flag indicating whether the scroll bars of the view are hidden while this mode is active.
   */
  private boolean popupEnabled = true;

  /**
   * Vertical scroll bar policy of the view, cached while this mode is active.
   */
  private int savedVerticalPolicy;

  /**
   * Horizontal scroll bar policy of the view, cached while this mode is active.
   */
  private int savedHorizontalPolicy;

  /**
   * Current mouse cursor is cached while this mode is active.
   */
  private Cursor savedCursor;

  /**
   * Mouse pointer shown while this mode is active.
   */
  private Cursor pressCursor;

  /**
   * Mouse pointer shown while the left mouse button is pressed.
   */
  private Cursor hoverCursor;

  /**
   * Creates a new navigation mode for the given view.
   */
  public NavigationInputMode(GraphView view) {
    super(view);
    initDefaults();
  }

  /**
   * Creates a new navigation mode without a view.
   */
  public NavigationInputMode() {
    initDefaults();
  }

  /**
   * Initializes some members to default values.
   */
  private void initDefaults() {
    setName("NAVIGATION_MODE");
    setPressCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    setHoverCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    // This starts without a view and with zero offsets; each right press supplies the view through
    // setAnchor.
    dragHandler = new DragTimerHandler(null, 0.0, 0.0);
  }

  /**
   * Setter to indicate if this mode is active or not. While active the mode handles the events.
   */
  public void setActive(boolean active) {
    super.setActive(active);
    if (active) {
      savedVerticalPolicy = view.getVerticalScrollBarPolicy();
      savedHorizontalPolicy = view.getHorizontalScrollBarPolicy();
      // The cursor is saved before it is replaced, so deactivation can put it back.
      savedCursor = view.getViewCursor();
      // This flag decides only whether the scroll bars are hidden; whether the popup shows depends
      // on getPopup() alone.
      if (popupEnabled) {
        // never show the scroll bars
        view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      }
      view.setViewCursor(pressCursor);
      view.updateView();
    } else {
      view.setScrollBarPolicy(savedVerticalPolicy, savedHorizontalPolicy);
      view.setViewCursor(savedCursor);
      view.updateView();
    }
  }

  /**
   * Determines whether the scroll bars of the view are hidden while this mode is active.
   * The default value is <code>true</code>.
   *
   * @return <code>true</code> if the scroll bars are hidden while this mode is active.
   * @see #setPopupEnabled(boolean)
   */
  public boolean isPopupEnabled() {
    return popupEnabled;
  }

  /**
   * Defines whether the scroll bars of the view are hidden while this mode is active.
   * By default <code>enabled</code> is <code>true</code>.
   *
   * @param enabled <code>true</code> to hide the scroll bars, <code>false</code> otherwise.
   */
  public void setPopupEnabled(boolean enabled) {
    popupEnabled = enabled;
  }

  /**
   * Gets the popup to be displayed when the user presses the secondary mouse button on the input canvas.
   * The default value is <code>null</code>.
   *
   * @see #setPopup(PopupHandler)
   */
  public PopupHandler getPopup() {
    return popup;
  }

  /**
   * Sets the popup to be displayed when the user presses the secondary mouse button.
   * If <code>popup</code> is null, pressing the secondary mouse button starts timer driven dragging instead.
   */
  public void setPopup(PopupHandler popup) {
    Trace.log(this, "setting the popup");
    this.popup = popup;
  }

  /**
   * Method called upon left mouse click.
   * In this case we save press coordinates as well as the current view point to be able to calculate dragging
   * deltas. The hover cursor is shown while the button is pressed.
   */
  public void mousePressedLeft(double x, double y) {
    // The press position comes from mouseX/mouseY rather than the world coordinates x and y, so
    // drag deltas are in view pixels.
    pressX = mouseX;
    pressY = mouseY;

    // Every drag is computed from this anchor instead of step by step, so no error builds up over
    // many drag events.
    Point2D point = view.getViewPoint();
    anchorX = point.getX();
    anchorY = point.getY();

    view.setViewCursor(hoverCursor);
  }

  /**
   * Method triggered upon right mouse click.
   * If no popup has been set, we save press position for calculation of dragging deltas and set up a swing timer
   * that drives the drag handler periodically.
   * If a popup menu has been set from the outside we display it on mouse press.
   */
  public void mousePressedRight(double x, double y) {
    if (getPopup() == null) {
      pressX = mouseX;
      pressY = mouseY;
      dragHandler.setAnchor(view, x, y);
      // The timer ticks every 20 ms, starting 20 ms after the press. Coalescing merges pending
      // ticks if the handler falls behind.
      dragTimer = new Timer(20, dragHandler);
      dragTimer.setCoalesce(true);
      dragTimer.setDelay(20);
      dragTimer.setInitialDelay(20);
      dragTimer.setRepeats(true);
      dragHandler.reset();
      dragTimer.start();
    } else {
      // No timer is created in this branch, so the matching release finds dragTimer null.
      showPopup(getPopup(), lastEvent, null, null);
    }
  }

  /**
   * Method triggered upon right mouse release.
   * Here we stop the previously setup timer upon right mouse button release when no popup menu has been set from the outside.
   */
  public void mouseReleasedRight(double x, double y) {
    if (getPopup() == null && dragTimer != null) {
      dragTimer.stop();
      dragHandler.finish();
      // Clearing the timer means a release without a matching press does nothing.
      dragTimer = null;
    }
  }

  /**
   * Mouse released event, shows the press cursor again.
   */
  public void mouseReleasedLeft(double x, double y) {
    view.setViewCursor(pressCursor);
  }

  /**
   * Method triggered upon left mouse drag, and therefore mouse locations.
   * We calculate the delta of the dragging thus giving the amount of translation. We just scroll there by this amount,
   * resulting is constant scrolling alongside the dragging action.
   */
  public void mouseDraggedLeft(double x, double y) {
    double dx = mouseX - pressX;
    double dy = mouseY - pressY;

    // Dividing by the zoom turns pixels into world units. Dragging 100 pixels right at zoom 2
    // moves the view point 50 units left, so the content follows the mouse.
    view.setViewPoint(anchorX - dx / view.getZoom(), anchorY - dy / view.getZoom());
    view.updateView();
  }

  /**
   * Method triggered upon right mouse drag, and therefore mouse locations.
   * We pass the delta of the dragging, scaled by the zoom of the view, to the drag handler.
   */
  public void mouseDraggedRight(double x, double y) {
    if (dragHandler != null) {
      // Each drag event re-anchors at the press point, converted to world coordinates, and
      // replaces the offset instead of adding to it.
      dragHandler.setAnchor(view, view.toWorldX(pressX), view.toWorldY(pressY));
      dragHandler.reset();
      // The offset is the total distance since the press: 40 pixels at zoom 4 gives 10 world
      // units.
      dragHandler.setOffset((mouseX - pressX) / view.getZoom(), (mouseY - pressY) / view.getZoom());
    }
  }

  /**
   * Gets the press cursor.
   *
   * @return the custom cursor set for this input mode
   */
  public Cursor getPressCursor() {
    return pressCursor;
  }

  /**
   * Sets the press cursor, a custom cursor to display when this input mode is active.
   *
   * @param pressCursor the custom cursor to be set
   */
  public void setPressCursor(Cursor pressCursor) {
    this.pressCursor = pressCursor;
  }

  /**
   * Gets the hover cursor, a custom cursor to display while the left mouse button is pressed.
   *
   * @return the custom cursor set for this input mode
   */
  public Cursor getHoverCursor() {
    return hoverCursor;
  }

  /**
   * Sets the hover cursor, a custom cursor to display while the left mouse button is pressed.
   *
   * @param hoverCursor the custom cursor to be set
   */
  public void setHoverCursor(Cursor hoverCursor) {
    this.hoverCursor = hoverCursor;
  }

  /**
   * Gets the drag handler which handles timer driven dragging with the right mouse button.
   *
   * @return The current drag handler instance.
   */
  public DragTimerHandler getDragHandler() {
    return dragHandler;
  }

}
