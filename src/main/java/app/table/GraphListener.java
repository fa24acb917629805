/*
 * DefaultGraphListener implements this to drop removed nodes and edges from a selection.
 */
package app.table;

/** Hears that an element left a graph. */
public interface GraphListener {
    void elementRemoved(Object element);
}
