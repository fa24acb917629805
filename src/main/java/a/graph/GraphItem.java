/*
 * BaseMapper implements this; setGraph stores the graph the item belongs to.
 */
package a.graph;

/** An item that belongs to a graph. */
public interface GraphItem {
    void setGraph(Graph graph);
}
