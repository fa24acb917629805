/*
 * Holds one BaseMapper; each bind call makes a new ModelBinder with this manager and hands it the
 * item, while graphOf gives package code the graph.
 */
package app.draw;

import a.graph.GraphItem;
import app.table.BaseMapper;

/** Binds items to its graph. */
public class GraphManager {
    private final BaseMapper graph;

    public GraphManager(BaseMapper graph) {
        this.graph = graph;
    }

    static BaseMapper graphOf(GraphManager manager) {
        return manager.graph;
    }

    public void bind(GraphItem item) {
        new ModelBinder(this).handle(item);
    }
}
