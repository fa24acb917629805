/*
 * Subclasses supply the BaseMapper graph that their selection refers to.
 */
package app.table;

/** The base of selections: the subclass answers the graph. */
public abstract class GraphSelectionBase {
    public abstract BaseMapper getGraph();
}
