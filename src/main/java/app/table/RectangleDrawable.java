/*
 * Binds one rectangle to a painter, so painting and bounds both come from the painter's handling
 * of that same rectangle.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class RectangleDrawable implements Selectable {
  private final Rectangle2D rect;
  private final RectanglePainter painter;

  RectangleDrawable(RectanglePainter painter, Rectangle2D rect) {
    this.painter = painter;
    this.rect = rect;
  }

  public void paint(Graphics2D g) {
    painter.paintRectangle(g, rect);
  }

  public Rectangle getBounds() {
    return painter.getRectangleBounds(rect);
  }
}
