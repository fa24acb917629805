/*
 * Contract that maps graph nodes and edges to their realizers and label arrays, and reports one
 * overall bounds rectangle.
 */
package app.view;

import java.awt.Rectangle;

/** Maps the elements of a graph to their realizers and labels. */
public interface Mapper {
    NodeRealizer getNodeRealizer(Object node);

    EdgeRealizer getEdgeRealizer(Object edge);

    NodeLabel[] getNodeLabels(Object node);

    EdgeLabel[] getEdgeLabels(Object edge);

    Rectangle getBounds();
}
