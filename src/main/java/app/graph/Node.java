/*
 * a.graph.Node implements this, with edges() listing incoming edges, then outgoing ones.
 */
package app.graph;

/** A node of a graph. */
public interface Node {
    Object getGraph();

    Cursor edges();

    int getIndex();
}
