/*
 * Keeps a GraphSelection in step with its graph: each removal notice goes to removeNode or
 * removeEdge by element type, and any other object is ignored.
 */
package app.table;

import app.graph.Edge;
import app.graph.Node;

/** Drops removed nodes and edges from a selection. */
class DefaultGraphListener implements GraphListener {
    private final GraphSelection selection;

    DefaultGraphListener(GraphSelection selection) {
        this.selection = selection;
    }

    public void elementRemoved(Object element) {
        if (element instanceof Node) {
            selection.removeNode((Node) element);
        } else if (element instanceof Edge) {
            selection.removeEdge((Edge) element);
        }
    }
}
