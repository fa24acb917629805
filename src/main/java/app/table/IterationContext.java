/*
 * Starts iterations over graph elements: elements filters a given iterator through
 * ElementIterator, and incomingEdges starts a backward breadth-first walk in SelectionContext.
 * Both get this context, and SelectionContext calls mapNode on each edge source, so an override
 * changes which nodes the walk expands.
 */
package app.table;

import app.graph.Node;
import java.util.Iterator;

/** Starts iterations over graph elements; a subclass may map the nodes. */
public class IterationContext {
    /** The node that stands for the given one; itself here. */
    public Node mapNode(Node node) {
        return node;
    }

    /** The nodes and edges of the iterator whose kind is in mode, the first dropped if asked. */
    public Iterator elements(Iterator iterator, int mode, boolean skipFirst) {
        return new ElementIterator(this, iterator, mode, skipFirst);
    }

    /** The edges reached walking backwards from start, breadth first. */
    public Iterator incomingEdges(Node start) {
        return new SelectionContext(this, start);
    }
}
