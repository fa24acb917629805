/*
 * Keeps every node and edge in master lists, and each edge also in its source's out list and its
 * target's in list; createEdge and removeEdge keep all three in step. nodes() and edges() iterate
 * snapshots, so callers may remove elements while looping. Data providers sit in a key map where
 * put replaces an entry under a repeated key.
 */
package a.graph;

import java.util.HashMap;
import java.util.Map;

/** A directed graph of nodes and edges, with data providers under keys. */
public class Graph {
    private final NodeList nodeList = new NodeList();
    private final EdgeList edgeList = new EdgeList();
    private final Map providers = new HashMap();
    /**
     * Node indices run 0, 1, 2, ... and are not reused after a removal.
     */
    private int nextIndex;

    public Node createNode() {
        Node node = new Node(this, nextIndex++);
        nodeList.add(node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(this, source, target);
        // For a loop edge, source and target are the same node, so the edge lands in both of that
        // node's lists.
        source.out.add(edge);
        target.in.add(edge);
        edgeList.add(edge);
        return edge;
    }

    /** Removes the node and all its edges. */
    public void removeNode(Node node) {
        // node.edges() builds a fresh list, so removing edges inside the loop does not disturb the
        // cursor.
        EdgeCursor edges = node.edges();
        for (; edges.ok(); edges.next()) {
            removeEdge(edges.edge());
        }
        nodeList.remove(node);
        node.graph = null;
    }

    public void removeEdge(Edge edge) {
        // remove answers false for an edge not in the graph, so a second removal changes nothing.
        if (edgeList.remove(edge)) {
            edge.getSource().out.remove(edge);
            edge.target().in.remove(edge);
            edge.graph = null;
        }
    }

    public NodeCursor nodes() {
        NodeList copy = new NodeList();
        copy.addAll(nodeList);
        return copy.nodes();
    }

    public EdgeCursor edges() {
        EdgeList copy = new EdgeList();
        copy.addAll(edgeList);
        return copy.edges();
    }

    public void addDataProvider(Object key, DataProvider provider) {
        providers.put(key, provider);
    }

    public DataProvider getDataProvider(Object key) {
        return (DataProvider) providers.get(key);
    }

    public void removeDataProvider(Object key) {
        providers.remove(key);
    }

    public NodeMap createNodeMap() {
        return new ElementMap();
    }

    public EdgeMap createEdgeMap() {
        return new ElementMap();
    }

    /** Node or edge data backed by a HashMap. */
    static class ElementMap extends HashMap implements NodeMap, EdgeMap {
        public Object get(Object key) {
            return super.get(key);
        }

        public boolean getBool(Object key) {
            return Boolean.TRUE.equals(get(key));
        }

        public void set(Object key, Object value) {
            put(key, value);
        }
    }
}
