/*
 * An ObjectList of Edge objects whose edges() cursor reads the list in place.
 */
package a.graph;

import a.base.ListCursor;
import a.base.ObjectList;

/** A list of edges. */
public class EdgeList extends ObjectList {
    public EdgeCursor edges() {
        return new EdgeListCursor(this);
    }

    /** A cursor over a list of edges. */
    static class EdgeListCursor extends ListCursor implements EdgeCursor {
        EdgeListCursor(java.util.List list) {
            super(list);
        }

        /**
         * ListCursor.ok() is a class method and wins over EdgeCursor's default ok(), so this does
         * not loop back into valid().
         */
        public boolean valid() {
            return ok();
        }

        public Edge current() {
            return (Edge) super.current();
        }

        public void toFirst() {
            index = 0;
        }
    }
}
