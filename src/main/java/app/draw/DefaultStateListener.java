/*
 * Looks up the realizer of a changed node through its BaseMapper graph; any other value, graph
 * type or realizer type is ignored.
 */
package app.draw;

import a.graph.Node;
import app.table.BaseMapper;

/** Marks the Figure of a node whose state changed dirty and invalidates it. */
class DefaultStateListener implements StateListener {
    public void onStateChanged(StateChangeEvent evt) {
        if (evt.getValue() instanceof Node) {
            Node node = (Node) evt.getValue();
            // A removed node's graph is null, and instanceof is false for null, so events for it
            // are skipped.
            if (node.getGraph() instanceof BaseMapper) {
                Object realizer = ((BaseMapper) node.getGraph()).getNodeRealizer(node);
                if (realizer instanceof Figure) {
                    ((Figure) realizer).setDirty(true);
                    ((Figure) realizer).invalidate();
                }
            }
        }
    }
}
