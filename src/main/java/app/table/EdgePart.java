/*
 * Paints one EdgeView: its points joined in order by straight segments, with the label text drawn
 * at the first point, and its bounds taken from the edge's own points.
 */
package app.table;

import app.view.EdgeLabel;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/** Paints an edge's polyline and its label. */
class EdgePart extends ViewPart {
    private final EdgeView edge;
    private final EdgeLabel content;

    EdgePart(EdgeView edge, EdgeLabel content) {
        this.edge = edge;
        this.content = content;
    }

    public void paint(Graphics2D g) {
        // An edge without points draws nothing, not even its label, because the label is anchored
        // at the first point.
        if (edge.points.isEmpty()) {
            return;
        }
        Path2D.Double path = new Path2D.Double();
        Point2D first = (Point2D) edge.points.get(0);
        path.moveTo(first.getX(), first.getY());
        for (int i = 1; i < edge.points.size(); i++) {
            Point2D p = (Point2D) edge.points.get(i);
            path.lineTo(p.getX(), p.getY());
        }
        g.draw(path);
        if (content != null) {
            g.drawString(content.getText(), (float) first.getX(), (float) first.getY());
        }
    }

    public Rectangle getBounds() {
        // A width and height of -1 make an empty rectangle, so Rectangle.add simply takes the
        // edge's bounds; an edge without points leaves it empty.
        Rectangle r = new Rectangle(0, 0, -1, -1);
        edge.addBounds(r);
        return r;
    }
}
