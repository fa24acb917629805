/*
 * OverviewComponent passes each edge line, in graph coordinates, to a LineDrawer through this.
 */
package app.table;

import java.awt.geom.Line2D;

/** Takes lines to draw. */
interface LineConsumer {
    void drawLine(Line2D line);
}
