/*
 * Edge realizer that stores its path as an ordered list of Point2D values plus an optional label;
 * EdgePart paints those points and SelectionView hit-tests them, and GraphView sets view while
 * painting.
 */
package app.table;

import app.view.EdgeLabel;
import app.view.EdgeRealizer;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/** An edge realizer: the points of its path and a label. */
public class EdgeView implements EdgeRealizer {
    /** A flag the code tests; nothing sets it. */
    public static boolean flowFlag;
    /**
     * Raw list of Point2D.Double; package code reads it by index and casts each entry, so only
     * points may be added.
     */
    final List points = new ArrayList();
    GraphView view;
    private EdgeLabel content;

    public void addPoint(double x, double y) {
        points.add(new Point2D.Double(x, y));
    }

    public EdgeLabel getContent() {
        return content;
    }

    public void setContent(EdgeLabel content) {
        this.content = content;
    }

    public void addBounds(Rectangle r) {
        // Starts null rather than empty so that the first point seeds the box; for example, points
        // (2,3) and (8,1) give x 2..8 and y 1..3.
        Rectangle2D bounds = null;
        for (int i = 0; i < points.size(); i++) {
            Point2D p = (Point2D) points.get(i);
            if (bounds == null) {
                bounds = new Rectangle2D.Double(p.getX(), p.getY(), 0, 0);
            } else {
                bounds.add(p);
            }
        }
        // With no points, r is left unchanged.
        if (bounds != null) {
            r.add(bounds.getBounds());
        }
    }
}
