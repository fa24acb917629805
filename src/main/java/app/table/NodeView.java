package app.table;

import java.awt.geom.Rectangle2D;

/** A node as the view paints it: its bounds and content. */
interface NodeView {
    Object getContent();

    Rectangle2D getBounds();
}
