/*
 * Extends app.graph.NodeCursor with moves both ways, wrap-around moves and jumps to either end;
 * ok() and valid() both defer to isValid().
 */
package a.graph;

/** A cursor over nodes that can move both ways. */
public interface NodeCursor extends app.graph.NodeCursor {
    Object current();

    void cyclicNext();

    void cyclicPrevious();

    void next();

    Node node();

    boolean isValid();

    void previous();

    int size();

    void toFirst();

    void toLast();

    default boolean ok() {
        return isValid();
    }

    default boolean valid() {
        return isValid();
    }
}
