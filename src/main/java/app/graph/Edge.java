/*
 * a.graph.Edge implements this, narrowing getGraph and getSource to its own types.
 */
package app.graph;

/** An edge of a graph. */
public interface Edge {
    Object getGraph();

    Node getSource();

    boolean isLoop();
}
