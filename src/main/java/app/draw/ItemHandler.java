/*
 * Single-method contract taking a GraphItem, the same type GraphManager.bind takes.
 */
package app.draw;

import a.graph.GraphItem;

/** Handles a graph item. */
interface ItemHandler {
    void handle(GraphItem item);
}
