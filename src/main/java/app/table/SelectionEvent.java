/*
 * Carries nothing beyond its source.
 */
package app.table;

import java.util.EventObject;

/** Tells of a change of a selection. */
public class SelectionEvent extends EventObject {
    public SelectionEvent(Object source) {
        super(source);
    }
}
