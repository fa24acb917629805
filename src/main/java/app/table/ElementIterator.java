/*
 * Fills an AbstractElementIterator from a plain Iterator of graph elements, passing each Node or
 * Edge to the base class's add methods. When skipFirst is set, the skipping variants are used for
 * every element.
 */
package app.table;

import a.graph.Edge;
import a.graph.Node;
import java.util.Iterator;

final class ElementIterator extends AbstractElementIterator {

    private final Iterator iterator;
    private final boolean skipFirst;

    ElementIterator(IterationContext context, Iterator iterator, int mode, boolean skipFirst) {
        super(context, mode);
        this.iterator = iterator;
        this.skipFirst = skipFirst;
    }

    // Pulls elements from the iterator until something is pending or the iterator is exhausted.
    void advance() {
        boolean flag = EdgeView.flowFlag;
        // The loop stops right after the first element that leaves pending non-empty. Elements
        // that add nothing, and objects that are neither Node nor Edge, are consumed and the loop
        // keeps pulling.
        while (this.pending.isEmpty() && this.iterator.hasNext()) {
            Object element = this.iterator.next();
            if (element instanceof Edge) {
                if (this.skipFirst) {
                    this.addEdgeSkippingFirst((Edge) element);
                    if (!flag) {
                        continue;
                    }
                }

                this.addEdge((Edge) element);
                if (!flag) {
                    continue;
                }
            }

            if (element instanceof Node) {
                if (this.skipFirst) {
                    this.addNodeSkippingFirst((Node) element);
                    if (!flag) {
                        continue;
                    }
                }

                this.addNode((Node) element);
                if (flag) {
                    break;
                }
            }
        }

    }
}
