/*
 * Maps ok() and edge() onto the app.graph.Cursor methods valid() and current().
 */
package a.graph;

/** A cursor over edges. */
public interface EdgeCursor extends app.graph.Cursor {
    Edge current();

    default boolean ok() {
        return valid();
    }

    default Edge edge() {
        return current();
    }
}
