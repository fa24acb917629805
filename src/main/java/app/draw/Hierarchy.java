/*
 * Pairs a Graph with a node data provider; children and containsProvider return new ChildIterator
 * and ContainsFilter objects given this hierarchy, and nodeMap is the package accessor for the
 * provider.
 */
package app.draw;

import a.graph.DataProvider;
import a.graph.Graph;
import a.graph.Node;
import a.graph.NodeCursor;

/** A tree of nodes in a graph; edges run from parent to child. */
public class Hierarchy {
    /** A flag the code tests; it stays 0. */
    static int mode;
    private final Graph graph;
    private final DataProvider nodeMap;

    /** Nodes stand for themselves. */
    public Hierarchy(Graph graph) {
        this(graph, new PassThroughMapper());
    }

    public Hierarchy(Graph graph, DataProvider nodeMap) {
        this.graph = graph;
        this.nodeMap = nodeMap;
    }

    /** Whether the node is in this hierarchy's graph. */
    public boolean contains(Node node) {
        // This is an identity comparison, and a node removed from its graph has a null graph, so
        // it is never contained.
        return node.getGraph() == graph;
    }

    static DataProvider nodeMap(Hierarchy hierarchy) {
        return hierarchy.nodeMap;
    }

    public NodeCursor children(Node parent) {
        return new ChildIterator(this, parent);
    }

    public DataProvider containsProvider() {
        return new ContainsFilter(this);
    }
}
