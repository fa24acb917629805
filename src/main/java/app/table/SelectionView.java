/*
 * Mode that adds to its GraphSelection every node whose bounds contain a left press and every edge
 * whose path runs within 3 world units of it. It never clears the selection, so repeated presses
 * add up.
 */
package app.table;

import a.graph.EdgeCursor;
import a.graph.NodeCursor;
import app.graph.Edge;
import app.graph.Node;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/** Selects, on a left press, the node or edge under the mouse. */
class SelectionView extends SelectionPainter {
    private final GraphSelection selection;

    SelectionView(GraphSelection selection) {
        this.selection = selection;
    }

    public void mousePressedLeft(double x, double y) {
        BaseMapper graph = selection.getGraph();
        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            Object realizer = graph.getNodeRealizer(nodes.current());
            // Every matching node is added, so overlapping nodes are all selected; realizers that
            // are not NodeView are skipped.
            if (realizer instanceof NodeView && ((NodeView) realizer).getBounds().contains(x, y)) {
                selection.addNode((Node) nodes.current());
            }
        }
        for (EdgeCursor edges = graph.edges(); edges.ok(); edges.next()) {
            Object realizer = graph.getEdgeRealizer(edges.current());
            if (realizer instanceof EdgeView && near((EdgeView) realizer, x, y)) {
                selection.addEdge((Edge) edges.current());
            }
        }
    }

    /** Whether the edge's path passes within 3 units of the point. */
    private static boolean near(EdgeView edge, double x, double y) {
        // Starts at 1 to pair each point with its predecessor, so edges with fewer than two points
        // never match.
        for (int i = 1; i < edge.points.size(); i++) {
            Point2D a = (Point2D) edge.points.get(i - 1);
            Point2D b = (Point2D) edge.points.get(i);
            // ptSegDist measures to the segment, not to the infinite line: segment (0,0)-(10,0)
            // and press (5,2) give distance 2, a hit. The 3 is in world units, so at zoom 2 it
            // spans 6 pixels.
            if (Line2D.ptSegDist(a.getX(), a.getY(), b.getX(), b.getY(), x, y) <= 3) {
                return true;
            }
        }
        return false;
    }
}
