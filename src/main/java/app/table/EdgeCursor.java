/*
 * SelectionContext holds one per expanding node and drops it once hasNext answers true.
 */
package app.table;

/** Steps through edges; true once it is through. */
interface EdgeCursor {
    boolean hasNext();
}
