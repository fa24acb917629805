/*
 * copyEdge is given the end nodes already made in the target graph; postCopy receives the node and
 * edge mappings as plain Maps.
 */
package a.copy;

import a.graph.Edge;
import a.graph.Graph;
import a.graph.Node;
import java.util.Map;

/** Copies the nodes and edges of one graph into another. */
public interface CopyFactory {
    Node copyNode(Graph graph, Node node);

    Edge copyEdge(Graph graph, Node source, Node target, Edge edge);

    Graph createGraph();

    void preCopy(Graph source, Graph target);

    void postCopy(Graph source, Graph target, Map nodeMapping, Map edgeMapping);
}
