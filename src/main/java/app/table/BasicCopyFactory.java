/*
 * Makes bare new nodes and edges in the target graph and ignores the originals passed in, so no
 * realizers or data carry over; createGraph gives a plain Graph and the copy hooks do nothing.
 */
package app.table;

import a.copy.CopyFactory;
import a.graph.Edge;
import a.graph.Graph;
import a.graph.Node;
import java.util.Map;

/** Makes plain copies of nodes and edges. */
class BasicCopyFactory implements CopyFactory {
    public Node copyNode(Graph graph, Node node) {
        return graph.createNode();
    }

    public Edge copyEdge(Graph graph, Node source, Node target, Edge edge) {
        return graph.createEdge(source, target);
    }

    public Graph createGraph() {
        return new Graph();
    }

    public void preCopy(Graph source, Graph target) {
    }

    public void postCopy(Graph source, Graph target, Map nodeMapping, Map edgeMapping) {
    }
}
