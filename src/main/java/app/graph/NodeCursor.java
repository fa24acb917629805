/*
 * a.graph.NodeCursor extends this and defines valid() through isValid().
 */
package app.graph;

/** A cursor over nodes. */
public interface NodeCursor {
    boolean valid();

    Object current();

    void next();
}
