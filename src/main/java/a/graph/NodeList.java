/*
 * An ObjectList of Node objects whose nodes() cursor moves over it by index, in place.
 */
package a.graph;

import a.base.ListCursor;
import a.base.ObjectList;

/** A list of nodes. */
public class NodeList extends ObjectList {
    public NodeCursor nodes() {
        return new NodeListCursor(this);
    }

    /** A cursor over a list of nodes. */
    static class NodeListCursor extends ListCursor implements NodeCursor {
        NodeListCursor(java.util.List list) {
            super(list);
        }

        /**
         * Wraps from the last index back to 0; on an empty list the modulo divides by zero and
         * throws ArithmeticException.
         */
        public void cyclicNext() {
            index = (index + 1) % list.size();
        }

        public void cyclicPrevious() {
            // Adding size first keeps the operand non-negative, since Java's % keeps the
            // dividend's sign; with size 3, index 0 goes to 2.
            index = (index + list.size() - 1) % list.size();
        }

        public Node node() {
            return (Node) current();
        }

        /**
         * ListCursor.ok() wins over NodeCursor's default ok(), so the two do not call each other
         * endlessly.
         */
        public boolean isValid() {
            return ok();
        }

        public void previous() {
            index--;
        }

        public int size() {
            return list.size();
        }

        public void toFirst() {
            index = 0;
        }

        public void toLast() {
            index = list.size() - 1;
        }
    }
}
