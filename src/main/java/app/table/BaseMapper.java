/*
 * Extends Graph with maps from nodes and edges to their realizers. Every node or edge removal is
 * reported first to its own listeners, then to an optional bound GraphListener. Because it is
 * itself a GraphListener, one BaseMapper can be bound to another, so removals flow on to the
 * other's listeners. Labels and bounds are derived from the realizers on demand.
 */
package app.table;

import a.graph.Edge;
import a.graph.EdgeCursor;
import a.graph.Graph;
import a.graph.GraphItem;
import a.graph.Node;
import a.graph.NodeCursor;
import app.view.EdgeLabel;
import app.view.EdgeRealizer;
import app.view.Mapper;
import app.view.NodeLabel;
import app.view.NodeRealizer;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A graph that maps its elements to realizers and tells its listeners of removals. */
public class BaseMapper extends Graph implements Mapper, GraphItem, GraphListener {
    private final Map nodeRealizers = new HashMap();
    private final Map edgeRealizers = new HashMap();
    private final List listeners = new ArrayList();
    private GraphListener graphListener;
    private Graph graph;

    public void setNodeRealizer(Node node, NodeRealizer realizer) {
        nodeRealizers.put(node, realizer);
    }

    public void setEdgeRealizer(Edge edge, EdgeRealizer realizer) {
        edgeRealizers.put(edge, realizer);
    }

    public NodeRealizer getNodeRealizer(Object node) {
        return (NodeRealizer) nodeRealizers.get(node);
    }

    public NodeRealizer nodeRealizer(Object node) {
        return getNodeRealizer(node);
    }

    public EdgeRealizer getEdgeRealizer(Object edge) {
        return (EdgeRealizer) edgeRealizers.get(edge);
    }

    public EdgeRealizer edgeRealizer(Object edge) {
        return getEdgeRealizer(edge);
    }

    /** The caption of a Config realizer. */
    public NodeLabel[] getNodeLabels(Object node) {
        Object realizer = getNodeRealizer(node);
        // Only a Config realizer with a caption yields a label, and since Caption extends
        // NodeLabel it fits the array; every other case gives an empty array, not null.
        if (realizer instanceof Config && ((Config) realizer).getCaption() != null) {
            return new NodeLabel[] {((Config) realizer).getCaption()};
        }
        return new NodeLabel[0];
    }

    /** The content of an EdgeView realizer. */
    public EdgeLabel[] getEdgeLabels(Object edge) {
        Object realizer = getEdgeRealizer(edge);
        if (realizer instanceof EdgeView && ((EdgeView) realizer).getContent() != null) {
            return new EdgeLabel[] {((EdgeView) realizer).getContent()};
        }
        return new EdgeLabel[0];
    }

    /** The bounds of all realizers; (0,0,-1,-1) when there are none. */
    public Rectangle getBounds() {
        // The -1 size marks the rectangle empty, so Rectangle.add replaces it with the first
        // realizer's bounds instead of stretching it to the origin.
        Rectangle r = new Rectangle(0, 0, -1, -1);
        for (NodeCursor nodes = nodes(); nodes.ok(); nodes.next()) {
            if (getNodeRealizer(nodes.current()) != null) {
                getNodeRealizer(nodes.current()).addBounds(r);
            }
        }
        for (EdgeCursor edges = edges(); edges.ok(); edges.next()) {
            if (getEdgeRealizer(edges.current()) != null) {
                getEdgeRealizer(edges.current()).addBounds(r);
            }
        }
        return r;
    }

    public void addGraphListener(GraphListener listener) {
        listeners.add(listener);
    }

    public void removeGraphListener(GraphListener listener) {
        listeners.remove(listener);
    }

    /** The graph this one is bound to; it hears this graph's removals. */
    public void setGraphListener(GraphListener listener) {
        graphListener = listener;
    }

    public void setGraph(Graph graph) {
        this.graph = graph;
    }

    public void removeNode(Node node) {
        // super.removeNode removes each incident edge through the overriding removeEdge, so edge
        // realizers go and edge removals are reported before the node's.
        super.removeNode(node);
        nodeRealizers.remove(node);
        fireRemoved(node);
    }

    public void removeEdge(Edge edge) {
        super.removeEdge(edge);
        // The realizer is dropped and the removal fired even when super found no such edge, so a
        // repeated call reports again.
        edgeRealizers.remove(edge);
        fireRemoved(edge);
    }

    private void fireRemoved(Object element) {
        elementRemoved(element);
        if (graphListener != null) {
            graphListener.elementRemoved(element);
        }
    }

    /** Passes the event on to this graph's listeners. */
    public void elementRemoved(Object element) {
        // The listeners are copied into an array first, so a listener may add or remove listeners
        // while it is being notified.
        Object[] all = listeners.toArray();
        for (int i = 0; i < all.length; i++) {
            ((GraphListener) all[i]).elementRemoved(element);
        }
    }

    public Mapper createFallbackMapper(Mapper other) {
        return new FallbackMapper(this, other);
    }
}
