package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class RectangleDrawable implements Selectable {
  private final Rectangle2D rec;
  private final RectanglePainter info;

  RectangleDrawable(RectanglePainter info, Rectangle2D rect) {
    this.info = info;
    // The rectangle is stored by reference, so later changes to it show up in painting and in the
    // bounds.
    this.rec = rect;
  }

  public void paint(Graphics2D g) {
    info.paintRectangle(g, rec);
  }

  public Rectangle getBounds() {
    return info.getRectangleBounds(rec);
  }
}
