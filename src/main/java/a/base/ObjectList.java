/*
 * An ArrayList whose cursors read it in place by index.
 */
package a.base;

import java.util.ArrayList;

/** A list of objects that hands out cursors. */
public class ObjectList extends ArrayList {
    public ObjectList() {
    }

    /**
     * Drains the cursor, which afterwards is past its end with ok() false.
     */
    public ObjectList(ObjectCursor cursor) {
        for (; cursor.ok(); cursor.next()) {
            add(cursor.current());
        }
    }

    public ObjectCursor cursor() {
        return new ListCursor(this);
    }

    public Object first() {
        return isEmpty() ? null : get(0);
    }
}
