/*
 * Breadth-first backward walk: each queued node is expanded through a PendingEdgeIterator, process
 * queues each incoming edge for output and enqueues sources not seen before, and advance keeps
 * expanding until an edge is pending or the queue runs out. visited is a BitSet indexed by node
 * index, so each node is expanded at most once.
 */
package app.table;

import app.graph.Edge;
import app.graph.Node;
import java.util.BitSet;
import java.util.LinkedList;

/** Walks backwards from a start node, breadth first, expanding each node once. */
class SelectionContext extends AbstractElementIterator {
    final IterationContext nodeMap;
    final BitSet visited = new BitSet();
    private final Node start;
    /** Nodes still to expand, each with the node it was reached from (the start from itself). */
    private final LinkedList toExpand = new LinkedList();
    private Node expanding;
    private EdgeCursor edges;

    SelectionContext(IterationContext context, Node start) {
        super(context, GraphSelection.EDGE_KIND);
        this.nodeMap = context;
        this.start = start;
        // Marking the start visited first stops cycles that lead back to it from expanding it
        // again.
        visited.set(start.getIndex());
        toExpand.add(new Node[] {start, start});
    }

    static Node getStartNode(SelectionContext context) {
        return context.start;
    }

    /** Queues the edge, and its source to expand when not visited yet. */
    void process(Edge edge) {
        pending.add(edge);
        // Sources go through mapNode, so the visited check and the expansion both use the mapped
        // node.
        Node source = nodeMap.mapNode(edge.getSource());
        if (!visited.get(source.getIndex())) {
            visited.set(source.getIndex());
            // Stored together with expanding, the node it was reached from, as the pair a
            // PendingEdgeIterator is built from.
            toExpand.add(new Node[] {expanding, source});
        }
    }

    void advance() {
        // Loops until pending holds an edge; returning with pending empty means the walk is over.
        while (pending.isEmpty()) {
            if (edges == null) {
                if (toExpand.isEmpty()) {
                    return;
                }
                Node[] next = (Node[]) toExpand.removeFirst();
                expanding = next[1];
                edges = new PendingEdgeIterator(this, next[0], next[1]);
            }
            if (edges.hasNext()) {
                // A finished cursor is dropped so that the next pass takes the next queued node.
                edges = null;
            }
        }
    }
}
