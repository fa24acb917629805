/*
 * Draws each line passed to drawLine onto the Graphics2D supplied at construction, with whatever
 * stroke, paint and transform that context currently holds.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Callback implementation for drawing lines at rendering time.
 */
class LineDrawer implements LineConsumer {
  private final Graphics2D graphics;
  private final OverviewComponent owner;

  LineDrawer(final OverviewComponent owner, final Graphics2D graphics) {
    super();
    this.owner = owner;
    this.graphics = graphics;
  }

  public void drawLine(final Line2D line) {
    graphics.draw(line);
  }
}
