/*
 * Hands out queued elements one at a time and asks the subclass's advance() for more only once the
 * queue is empty; addNode and addEdge drop elements whose kind is not in the mode bitmask.
 */
package app.table;

import app.graph.Edge;
import app.graph.Node;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/** Hands out the nodes and edges a subclass queues, of the kinds in its mode. */
abstract class AbstractElementIterator implements Iterator {
    final IterationContext context;
    final LinkedList pending = new LinkedList();
    private final int mode;
    private boolean firstSkipped;

    AbstractElementIterator(IterationContext context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /** Queues elements until something is pending or nothing is left. */
    abstract void advance();

    public boolean hasNext() {
        // advance() must queue something unless no elements remain, or iteration stops early.
        if (pending.isEmpty()) {
            advance();
        }
        return !pending.isEmpty();
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return pending.removeFirst();
    }

    void addNode(Node node) {
        if ((mode & GraphSelection.NODE_KIND) != 0) {
            pending.add(node);
        }
    }

    void addEdge(Edge edge) {
        if ((mode & GraphSelection.EDGE_KIND) != 0) {
            pending.add(edge);
        }
    }

    void addNodeSkippingFirst(Node node) {
        // firstSkipped is shared by nodes and edges, so the very first skipping call of either
        // kind is dropped even when the mode would keep it; calls with n1, n2, n3 queue n2 and n3.
        if (firstSkipped) {
            addNode(node);
        }
        firstSkipped = true;
    }

    void addEdgeSkippingFirst(Edge edge) {
        if (firstSkipped) {
            addEdge(edge);
        }
        firstSkipped = true;
    }
}
