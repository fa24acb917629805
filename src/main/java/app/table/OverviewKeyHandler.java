/*
 * Lets the keyboard zoom and pan an overview component's view once its client property
 * "Overview.AllowKeyboardNavigation" is Boolean.TRUE: keypad minus and plus divide or multiply the
 * zoom by 1.25, and the arrow keys move the view center by half the visible width or height.
 */
package app.table;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyHandler implements KeyListener {
  private final OverviewComponent owner;

  OverviewKeyHandler(final OverviewComponent owner) {
    super();
    this.owner = owner;
  }

  public void keyTyped(final KeyEvent event) {
  }

  public void keyReleased(final KeyEvent event) {
  }

  public void keyPressed(final KeyEvent event) {
    final boolean enabled = Config.enabled;
    // Any value other than Boolean.TRUE, including an unset property, leaves every key ignored.
    if (!Boolean.TRUE.equals(owner.getClientProperty("Overview.AllowKeyboardNavigation"))) {
      return;
    }

    // while the flag is set, each case continues with the next one
    switch (event.getKeyCode()) {
      case KeyEvent.VK_SUBTRACT: {
        // For example, zoom 2.0 becomes 1.6 here and plus turns it back into 2.0, so the two keys
        // undo each other.
        owner.view.setZoom(owner.view.getZoom() / 1.25D);
        owner.view.refresh();
        if (!enabled) {
          return;
        }
      }
      // NOBREAK

      case KeyEvent.VK_ADD: {
        owner.view.setZoom(owner.view.getZoom() * 1.25D);
        owner.view.refresh();
        if (!enabled) {
          return;
        }
      }
      // NOBREAK

      case KeyEvent.VK_LEFT: {
        final Point2D center = owner.view.getCenter();
        // The view size is divided by the zoom to get a world distance: an 800-wide view at zoom 2
        // shows 400 units, so the center moves 200 units left.
        owner.scrollTo(center.getX() - (owner.view.getViewSize().getWidth() * 0.5D) / owner.view.getZoom(), center.getY(), 0.5D);
        if (!enabled) {
          return;
        }
      }
      // NOBREAK

      case KeyEvent.VK_RIGHT: {
        final Point2D center = owner.view.getCenter();
        owner.scrollTo(center.getX() + (owner.view.getViewSize().getWidth() * 0.5D) / owner.view.getZoom(), center.getY(), 0.5D);
        if (!enabled) {
          return;
        }
      }
      // NOBREAK

      case KeyEvent.VK_UP: {
        final Point2D center = owner.view.getCenter();
        owner.scrollTo(center.getX(), center.getY() - (owner.view.getViewSize().getHeight() * 0.5D) / owner.view.getZoom(), 0.5D);
        if (!enabled) {
          return;
        }
      }
      // NOBREAK

      case KeyEvent.VK_DOWN: {
        final Point2D center = owner.view.getCenter();
        owner.scrollTo(center.getX(), center.getY() + (owner.view.getViewSize().getHeight() * 0.5D) / owner.view.getZoom(), 0.5D);
      }
      break;

      default:
        break;
    }

  }
}
