/*
 * Holds its end nodes for life; Graph.removeEdge clears the graph field once the edge leaves its
 * graph.
 */
package a.graph;

/** A directed edge from a source node to a target node. */
public class Edge implements app.graph.Edge {
    Graph graph;
    private final Node source;
    private final Node target;

    Edge(Graph graph, Node source, Node target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }

    public Node target() {
        return target;
    }

    public Node getSource() {
        return source;
    }

    /** The next outgoing edge of the source, or null. */
    public Edge next() {
        int i = source.out.indexOf(this);
        return i + 1 < source.out.size() ? (Edge) source.out.get(i + 1) : null;
    }

    /** The previous outgoing edge of the source, or null. */
    public Edge previous() {
        int i = source.out.indexOf(this);
        return i > 0 ? (Edge) source.out.get(i - 1) : null;
    }

    public Graph getGraph() {
        return graph;
    }

    public boolean isLoop() {
        return source == target;
    }
}
