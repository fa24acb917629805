/*
 * Attaches each handled item to the graph held by the GraphManager. A BaseMapper item also gets
 * that graph as its listener, so the graph must implement GraphListener or the cast fails.
 */
package app.draw;

import a.graph.GraphItem;
import app.table.BaseMapper;
import app.table.GraphListener;

/**
 * 将 GraphManager 持有的图绑定到图元上的 ItemHandler 实现。
 */
class ModelBinder implements ItemHandler
{
    private final GraphManager outer;

    ModelBinder(GraphManager outer)
    {
        this.outer = outer;
    }

    public void handle(GraphItem item)
    {
        item.setGraph(GraphManager.graphOf(this.outer));
        if (item instanceof BaseMapper)
        {
            ((BaseMapper) item).setGraphListener((GraphListener) GraphManager.graphOf(this.outer));
        }
    }
}
