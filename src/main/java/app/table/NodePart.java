/*
 * Paints one NodeView as its bounds outline and, when the content is a NodeLabel, its text inset 2
 * units right and 12 down from the top-left corner; other content is not drawn.
 */
package app.table;

import app.view.NodeLabel;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** Paints a node's bounds and its caption text. */
class NodePart extends ViewPart {
    private final NodeView node;
    private final Object content;

    NodePart(NodeView node, Object content) {
        this.node = node;
        this.content = content;
    }

    public void paint(Graphics2D g) {
        Rectangle2D bounds = node.getBounds();
        g.draw(bounds);
        if (content instanceof NodeLabel) {
            g.drawString(((NodeLabel) content).getText(), (float) bounds.getX() + 2, (float) bounds.getY() + 12);
        }
    }

    public Rectangle getBounds() {
        // Rectangle2D.getBounds rounds outward to whole units; for example, x 1.5 with width 2
        // gives x 1 with width 3.
        return node.getBounds().getBounds();
    }
}
