/*
 * Copies every node and edge of a source graph into a target graph through a ChangeRecorder, which
 * gets a hook before and after the copy. Nodes are walked first so that each edge copy can find
 * its copied endpoints, then edges, and both old-to-copy maps go to postCopy. The four fixed keys
 * name node and edge data maps on any graph, made on demand by getDataMap, for linking main
 * elements with local copies.
 */
package app.table;

import a.copy.CopyFactory;
import a.graph.DataProvider;
import a.graph.Edge;
import a.graph.EdgeCursor;
import a.graph.Graph;
import a.graph.Node;
import a.graph.NodeCursor;
import java.util.HashMap;
import java.util.Map;

/** Copies graphs and links each copy to its element in the main graph. */
public class GraphLinker {
    /**
     * getDataMap compares keys by identity, so callers must pass these very objects, taken from
     * the accessors, not equal strings.
     */
    private static final Object MAIN_TO_LOCAL_NODE = "GraphLinker.mainToLocalNode";
    private static final Object LOCAL_TO_MAIN_NODE = "GraphLinker.localToMainNode";
    private static final Object MAIN_TO_LOCAL_EDGE = "GraphLinker.mainToLocalEdge";
    private static final Object LOCAL_TO_MAIN_EDGE = "GraphLinker.localToMainEdge";
    private final Graph main;
    private final ChangeRecorder recorder;

    public GraphLinker(Graph main, CopyFactory factory) {
        this.main = main;
        this.recorder = new ChangeRecorder(this, factory);
    }

    static Graph getMainGraph(GraphLinker linker) {
        return linker.main;
    }

    /** The graph's map under key, made and registered on first use. */
    static DataProvider getDataMap(GraphLinker linker, Graph graph, Object key) {
        DataProvider map = graph.getDataProvider(key);
        if (map == null) {
            // Only the two node keys yield a node map; any other key, including an unknown one,
            // gets an edge map.
            map = key == MAIN_TO_LOCAL_NODE || key == LOCAL_TO_MAIN_NODE ? graph.createNodeMap() : graph.createEdgeMap();
            graph.addDataProvider(key, map);
        }
        return map;
    }

    public static Object mainToLocalNodeKey() {
        return MAIN_TO_LOCAL_NODE;
    }

    public static Object localToMainNodeKey() {
        return LOCAL_TO_MAIN_NODE;
    }

    public static Object mainToLocalEdgeKey() {
        return MAIN_TO_LOCAL_EDGE;
    }

    public static Object localToMainEdgeKey() {
        return LOCAL_TO_MAIN_EDGE;
    }

    /** Copies every node and edge of source into target, linking the copies. */
    public void copy(Graph source, Graph target) {
        recorder.preCopy(source, target);
        // Source-to-copy lookups that last for this call only and are handed to postCopy at the
        // end.
        Map nodes = new HashMap();
        Map edges = new HashMap();
        // Nodes must be copied before edges: each edge copy looks up its endpoints in nodes, and a
        // missing entry would give null.
        for (NodeCursor cursor = source.nodes(); cursor.ok(); cursor.next()) {
            nodes.put(cursor.node(), recorder.copyNode(target, cursor.node()));
        }
        for (EdgeCursor cursor = source.edges(); cursor.ok(); cursor.next()) {
            Edge edge = cursor.edge();
            // Example: edge a->b, whose nodes were copied to a' and b', is copied as a'->b', with
            // the original edge passed along.
            edges.put(edge, recorder.copyEdge(target, (Node) nodes.get(edge.getSource()), (Node) nodes.get(edge.target()), edge));
        }
        recorder.postCopy(source, target, nodes, edges);
    }
}
