/*
 * Edges where the node is the source are listed in out, and edges where it is the target in in;
 * firstEdge, lastEdge and edgeCount look only at out.
 */
package a.graph;

/** A node; it knows its outgoing and incoming edges. */
public class Node implements app.graph.Node {
    Graph graph;
    private final int index;
    final EdgeList out = new EdgeList();
    final EdgeList in = new EdgeList();

    Node(Graph graph, int index) {
        this.graph = graph;
        this.index = index;
    }

    /** The first outgoing edge, or null. */
    public Edge firstEdge() {
        return out.isEmpty() ? null : (Edge) out.get(0);
    }

    /** The last outgoing edge, or null. */
    public Edge lastEdge() {
        return out.isEmpty() ? null : (Edge) out.get(out.size() - 1);
    }

    /** The number of outgoing edges. */
    public int edgeCount() {
        return out.size();
    }

    public Graph getGraph() {
        return graph;
    }

    /** All edges of the node, incoming and outgoing. */
    public EdgeCursor edges() {
        // Incoming edges come first. An outgoing edge already present can only be a loop edge, and
        // it is skipped so it appears once.
        EdgeList all = new EdgeList();
        all.addAll(in);
        for (int i = 0; i < out.size(); i++) {
            if (!all.contains(out.get(i))) {
                all.add(out.get(i));
            }
        }
        return all.edges();
    }

    public int getIndex() {
        return index;
    }
}
