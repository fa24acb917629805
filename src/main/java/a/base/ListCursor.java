/*
 * Walks a List by an index that starts at 0; ok() checks it against the list's current size, so
 * callers check ok() before current().
 */
package a.base;

import java.util.List;

/** A cursor over a list, moving by index. */
public class ListCursor implements ObjectCursor {
    protected final List list;
    protected int index;

    public ListCursor(List list) {
        this.list = list;
    }

    public boolean ok() {
        return index >= 0 && index < list.size();
    }

    public Object current() {
        return list.get(index);
    }

    public void next() {
        index++;
    }
}
