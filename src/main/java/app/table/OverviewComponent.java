/*
 * Miniature of a GraphView's graph that draws edges as straight lines between node centres, scaled
 * so that the graph's bounds fit the component. A key handler and scrollTo recentre the main view.
 */
package app.table;

import a.graph.Edge;
import a.graph.EdgeCursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import javax.swing.JComponent;

/** A small picture of a view's graph that can move the view. */
public class OverviewComponent extends JComponent {
    final GraphView view;

    public OverviewComponent(GraphView view) {
        this.view = view;
        setFocusable(true);
        addKeyListener(new OverviewKeyHandler(this));
    }

    /** Centres the view on the point. */
    public void scrollTo(double x, double y, double duration) {
        view.setCenter(x, y);
        // setCenter does not repaint, hence the explicit update.
        view.updateView();
    }

    /** Paints the graph's edges as lines between their nodes' centres, fitted to the component. */
    protected void paintComponent(Graphics g) {
        BaseMapper graph = view.getGraph();
        Rectangle bounds = graph.getBounds();
        // An empty graph area would make a zero divisor in the scale, so nothing is painted.
        if (bounds.width <= 0 || bounds.height <= 0) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        // The smaller ratio makes both axes fit: a 400x200 graph in a 200x200 component gives
        // min(0.5, 1) = 0.5.
        double scale = Math.min(getWidth() / (double) bounds.width, getHeight() / (double) bounds.height);
        g2.scale(scale, scale);
        // Combined with the scale, this maps the graph's top-left corner to the component origin.
        g2.translate(-bounds.x, -bounds.y);
        LineConsumer lines = new LineDrawer(this, g2);
        for (EdgeCursor edges = graph.edges(); edges.ok(); edges.next()) {
            Edge edge = edges.edge();
            // Empty rectangles, so that addBounds leaves exactly each node realizer's own bounds.
            Rectangle source = new Rectangle(0, 0, -1, -1);
            Rectangle target = new Rectangle(0, 0, -1, -1);
            graph.getNodeRealizer(edge.getSource()).addBounds(source);
            graph.getNodeRealizer(edge.target()).addBounds(target);
            lines.drawLine(new Line2D.Double(source.getCenterX(), source.getCenterY(), target.getCenterX(), target.getCenterY()));
        }
        g2.dispose();
    }
}
