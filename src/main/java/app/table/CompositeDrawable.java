/*
 * Treats a list of Selectable items as one: painting draws each item in list order, and the bounds
 * are the union of every item's bounds.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import a.base.ObjectCursor;
import a.base.ObjectList;
import a.geom.GeomUtil;

class CompositeDrawable extends ObjectList implements Selectable {
  public void paint(Graphics2D g) {
    for (ObjectCursor it = cursor(); it.ok(); it.next())
      ((Selectable)it.current()).paint(g);
  }

  public Rectangle getBounds() {
    if (isEmpty()) {
      // An empty list has a width and height of -1, marking empty bounds.
      return new Rectangle(0,0,-1,-1);
    }
    ObjectCursor items = cursor();
    Selectable first = (Selectable) items.current();
    // Rectangle.getBounds returns a new copy, so the union is built in a copy and not in the first
    // item's own rectangle.
    Rectangle temp, ret = first.getBounds().getBounds();
    for (items.next(); items.ok(); items.next()) {
      temp = ((Selectable)items.current()).getBounds();
      GeomUtil.union(temp, ret, ret);
    }
    return ret;
  }
}
