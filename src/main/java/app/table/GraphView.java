/*
 * Swing component that paints a BaseMapper graph, mapping world coordinates to pixels as pixel =
 * (world - view point) * zoom. It paints edges before nodes, wraps each realizer in a part from
 * its PartFactory, and tells each edge view or Config realizer which view draws it. Input modes
 * are SelectionPainter objects attached as mouse listeners. Zoom and graph changes repaint at
 * once, but moving the view point needs an updateView call afterwards.
 */
package app.table;

import a.graph.EdgeCursor;
import a.graph.NodeCursor;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.ScrollPaneConstants;

/** Shows a graph under a zoom and a view point, the world point at its top left. */
public class GraphView extends JComponent implements ZoomControl {
    private BaseMapper graph = new BaseMapper();
    private double zoom = 1.0;
    private double viewX;
    private double viewY;
    private int verticalPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
    private int horizontalPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
    private final PartFactory partFactory = new DefaultPartFactory();

    public BaseMapper getGraph() {
        return graph;
    }

    public void setGraph(BaseMapper graph) {
        BaseMapper old = this.graph;
        this.graph = graph;
        // Listeners on the graph property, such as the one NodeFilterMode registers, hear of the
        // swap before the repaint.
        firePropertyChange("graph", old, graph);
        repaint();
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
        repaint();
    }

    public Point2D getViewPoint() {
        return new Point2D.Double(viewX, viewY);
    }

    public void setViewPoint(double x, double y) {
        // There is no repaint here; callers such as DragTimerHandler and OverviewComponent follow
        // with updateView.
        viewX = x;
        viewY = y;
    }

    public Point2D getCenter() {
        // Example: view point (100,50), size 400x200 and zoom 2 give centre (200,100), since the
        // visible world area is 200x100.
        return new Point2D.Double(viewX + getWidth() / (2 * zoom), viewY + getHeight() / (2 * zoom));
    }

    public void setCenter(double x, double y) {
        // This is the inverse of getCenter: with size 400x200 and zoom 2, centring on (200,100)
        // sets the view point to (100,50).
        setViewPoint(x - getWidth() / (2 * zoom), y - getHeight() / (2 * zoom));
    }

    public Dimension getViewSize() {
        return getSize();
    }

    public double toWorldX(int x) {
        // Turns a component pixel into world units; for example, viewX 100, zoom 2 and pixel 40
        // give 120.
        return viewX + x / zoom;
    }

    public double toWorldY(int y) {
        return viewY + y / zoom;
    }

    public void updateView() {
        repaint();
    }

    public void refresh() {
        repaint();
    }

    public Cursor getViewCursor() {
        return getCursor();
    }

    public void setViewCursor(Cursor cursor) {
        setCursor(cursor);
    }

    public int getVerticalScrollBarPolicy() {
        return verticalPolicy;
    }

    public int getHorizontalScrollBarPolicy() {
        return horizontalPolicy;
    }

    public void setScrollBarPolicy(int vertical, int horizontal) {
        verticalPolicy = vertical;
        horizontalPolicy = horizontal;
    }

    /** Installs and activates the mode. */
    public void addViewMode(SelectionPainter mode) {
        // Binding the mode to this view lets its handlers convert event pixels with toWorldX and
        // toWorldY.
        mode.view = this;
        addMouseListener(mode);
        addMouseMotionListener(mode);
        mode.setActive(true);
    }

    public void removeViewMode(SelectionPainter mode) {
        // This only deactivates and unhooks the mode; it keeps its reference to this view.
        mode.setActive(false);
        removeMouseListener(mode);
        removeMouseMotionListener(mode);
    }

    public Action createZoomInAction(String name) {
        return new ZoomInAction(this, name);
    }

    protected void paintComponent(Graphics g) {
        // Works on a copy of the graphics so that the scale and translate do not leak into other
        // painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        // Scaling then translating puts a world point p at (p - view point) * zoom, which matches
        // toWorldX and toWorldY.
        g2.scale(zoom, zoom);
        g2.translate(-viewX, -viewY);
        // Edges come first so that nodes are painted over the ends of edges.
        for (EdgeCursor edges = graph.edges(); edges.ok(); edges.next()) {
            Object realizer = graph.getEdgeRealizer(edges.current());
            // Realizers of other types are skipped and not painted.
            if (realizer instanceof EdgeView) {
                ((EdgeView) realizer).view = this;
                partFactory.createForEdge((EdgeView) realizer).paint(g2);
            }
        }
        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            Object realizer = graph.getNodeRealizer(nodes.current());
            if (realizer instanceof NodeView) {
                // Only node realizers that are also Config get the view reference.
                if (realizer instanceof Config) {
                    ((Config) realizer).view = this;
                }
                partFactory.createForNode((NodeView) realizer).paint(g2);
            }
        }
        g2.dispose();
    }
}
