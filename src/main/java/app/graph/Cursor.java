/*
 * EdgeCursor adapts this to ok() and edge(); advance() just calls next().
 */
package app.graph;

/** A cursor over edges. */
public interface Cursor {
    boolean valid();

    Edge current();

    void next();

    void toFirst();

    default void advance() {
        next();
    }
}
