/*
 * Wraps another CopyFactory and records each node and edge it is asked to copy while a graph copy
 * runs. After the copy, it uses the copy mappings to keep the owner GraphLinker's main-to-local
 * and local-to-main maps in step. preCopy forwards to the delegate and then opens fresh record
 * lists. copyNode and copyEdge record the element before delegating. postCopy writes the maps,
 * drops the lists and forwards to the delegate last. The maps are per-graph data fetched from
 * GraphLinker by key, and every pair is written in both directions so each side can find the
 * other.
 */
package app.table;

import a.copy.CopyFactory;
import a.graph.DataProvider;
import a.graph.Edge;
import a.graph.EdgeCursor;
import a.graph.EdgeList;
import a.graph.EdgeMap;
import a.graph.Graph;
import a.graph.Node;
import a.graph.NodeCursor;
import a.graph.NodeList;
import a.graph.NodeMap;
import java.util.Map;

final class ChangeRecorder implements CopyFactory {

    private final CopyFactory delegate;
    private final GraphLinker owner;
    /**
     * Both record lists are null outside a copy and non-null only between preCopy and postCopy.
     */
    private EdgeList recordedEdges;
    private NodeList recordedNodes;

    ChangeRecorder(GraphLinker owner, CopyFactory delegate) {
        this.owner = owner;
        // A null delegate is replaced by a BasicCopyFactory, so getDelegate never returns null.
        this.delegate = delegate != null ? delegate : this.createDelegate();
        this.recordedEdges = null;
        this.recordedNodes = null;
    }

    public Node copyNode(Graph graph, Node node) {
        // recordedNodes exists only between preCopy and postCopy. A copy outside that window throws
        // a NullPointerException.
        this.recordedNodes.add(node);
        return this.delegate.copyNode(graph, node);
    }

    public Edge copyEdge(Graph graph, Node source, Node target, Edge edge) {
        // The edge is recorded before the delegate is called, so it stays recorded even if the
        // delegate's copy throws.
        this.recordedEdges.add(edge);
        return this.delegate.copyEdge(graph, source, target, edge);
    }

    public Graph createGraph() {
        return this.delegate.createGraph();
    }

    public void preCopy(Graph source, Graph target) {
        this.delegate.preCopy(source, target);
        // The lists are created only after the delegate's preCopy returns, so if that call throws,
        // the lists keep whatever state they had.
        this.recordedEdges = new EdgeList();
        this.recordedNodes = new NodeList();
    }

    // Links the recorded nodes and edges with their counterparts in the main graph.
    public void postCopy(Graph source, Graph target, Map nodeMapping, Map edgeMapping) {
        boolean flag = EdgeView.flowFlag;
        // Identity comparison with the owner's main graph selects one of three cases, first for
        // nodes and then for edges: source is main, target is main, or neither. When both graphs
        // are the main graph, the source-is-main branch wins.
        boolean sourceIsMain = source == GraphLinker.getMainGraph(this.owner);
        boolean targetIsMain = target == GraphLinker.getMainGraph(this.owner);
        nodes:
        if (!this.recordedNodes.isEmpty()) {
            NodeMap mainToLocal;
            NodeMap localToMain;
            NodeCursor cursor;
            Node node;
            Object copy;
            // Source is main, so the maps belong to the target. For example, main node m copied to
            // c gives the target mainToLocal m→c and localToMain c→m. The labeled break leaves the
            // whole node block, which skips the other two cases.
            if (sourceIsMain) {
                mainToLocal = (NodeMap) GraphLinker.getDataMap(this.owner, target, GraphLinker.mainToLocalNodeKey());
                localToMain = (NodeMap) GraphLinker.getDataMap(this.owner, target, GraphLinker.localToMainNodeKey());
                cursor = this.recordedNodes.nodes();

                do {
                    if (!cursor.ok()) {
                        break nodes;
                    }

                    node = cursor.node();
                    copy = nodeMapping.get(node);
                    mainToLocal.set(node, copy);
                    localToMain.set(copy, node);
                    cursor.next();
                    if (flag) {
                        return;
                    }
                } while (!flag);
            }

            // Target is main, so the copies live in the main graph and the maps belong to the
            // local source graph. A source node n copied to main node c is stored as mainToLocal
            // c→n and localToMain n→c.
            if (targetIsMain) {
                mainToLocal = (NodeMap) GraphLinker.getDataMap(this.owner, source, GraphLinker.mainToLocalNodeKey());
                localToMain = (NodeMap) GraphLinker.getDataMap(this.owner, source, GraphLinker.localToMainNodeKey());
                cursor = this.recordedNodes.nodes();

                do {
                    if (!cursor.ok()) {
                        break nodes;
                    }

                    node = cursor.node();
                    copy = nodeMapping.get(node);
                    mainToLocal.set(copy, node);
                    localToMain.set(node, copy);
                    cursor.next();
                    if (flag) {
                        return;
                    }
                } while (!flag);
            }

            // Neither graph is main, so each node's main counterpart is read from the source's
            // localToMain map. Example: node x of graph A with A.localToMain[x]=m, copied to y in
            // B, gives B.mainToLocal[m]=y and B.localToMain[y]=m. The source's maps are left
            // unchanged.
            DataProvider sourceToMain = GraphLinker.getDataMap(this.owner, source, GraphLinker.localToMainNodeKey());
            NodeMap targetMainToLocal = (NodeMap) GraphLinker.getDataMap(this.owner, target, GraphLinker.mainToLocalNodeKey());
            NodeMap targetLocalToMain = (NodeMap) GraphLinker.getDataMap(this.owner, target, GraphLinker.localToMainNodeKey());
            NodeCursor nodeCursor = this.recordedNodes.nodes();

            do {
                if (!nodeCursor.ok()) {
                    break;
                }

                Object mainNode = sourceToMain.get(nodeCursor.node());
                Object copied = nodeMapping.get(nodeCursor.node());
                targetMainToLocal.set(mainNode, copied);
                targetLocalToMain.set(copied, mainNode);
                nodeCursor.next();
                if (flag) {
                    return;
                }
            } while (!flag);
        }

        // Edges go through the same three cases, independently of the node case chosen. An empty
        // list skips the block, so no edge maps are fetched.
        if (!this.recordedEdges.isEmpty()) {
            EdgeMap mainToLocal;
            EdgeMap localToMain;
            EdgeCursor cursor;
            Edge edge;
            Object copy;
            if (sourceIsMain) {
                mainToLocal = (EdgeMap) GraphLinker.getDataMap(this.owner, target, GraphLinker.mainToLocalEdgeKey());
                localToMain = (EdgeMap) GraphLinker.getDataMap(this.owner, target, GraphLinker.localToMainEdgeKey());
                cursor = this.recordedEdges.edges();

                do {
                    if (!cursor.ok()) {
                        // These early exits repeat the final cleanup exactly: the lists are
                        // cleared before the delegate's postCopy runs.
                        this.recordedNodes = null;
                        this.recordedEdges = null;
                        this.delegate.postCopy(source, target, nodeMapping, edgeMapping);
                        return;
                    }

                    edge = cursor.edge();
                    copy = edgeMapping.get(edge);
                    mainToLocal.set(edge, copy);
                    localToMain.set(copy, edge);
                    cursor.next();
                    if (flag) {
                        return;
                    }
                } while (!flag);
            }

            if (targetIsMain) {
                mainToLocal = (EdgeMap) GraphLinker.getDataMap(this.owner, source, GraphLinker.mainToLocalEdgeKey());
                localToMain = (EdgeMap) GraphLinker.getDataMap(this.owner, source, GraphLinker.localToMainEdgeKey());
                cursor = this.recordedEdges.edges();

                do {
                    if (!cursor.ok()) {
                        this.recordedNodes = null;
                        this.recordedEdges = null;
                        this.delegate.postCopy(source, target, nodeMapping, edgeMapping);
                        return;
                    }

                    edge = cursor.edge();
                    copy = edgeMapping.get(edge);
                    mainToLocal.set(copy, edge);
                    localToMain.set(edge, copy);
                    cursor.next();
                    if (flag) {
                        return;
                    }
                } while (!flag);
            }

            // This is the same main-counterpart lookup as for nodes, done through the source's
            // edge maps.
            EdgeMap sourceToMain = (EdgeMap) GraphLinker.getDataMap(this.owner, source, GraphLinker.localToMainEdgeKey());
            EdgeMap targetMainToLocal = (EdgeMap) GraphLinker.getDataMap(this.owner, target, GraphLinker.mainToLocalEdgeKey());
            EdgeMap targetLocalToMain = (EdgeMap) GraphLinker.getDataMap(this.owner, target, GraphLinker.localToMainEdgeKey());
            EdgeCursor edgeCursor = this.recordedEdges.edges();

            do {
                if (!edgeCursor.ok()) {
                    break;
                }

                Object mainEdge = sourceToMain.get(edgeCursor.edge());
                Object copied = edgeMapping.get(edgeCursor.edge());
                targetMainToLocal.set(mainEdge, copied);
                targetLocalToMain.set(copied, mainEdge);
                edgeCursor.next();
                if (flag) {
                    return;
                }
            } while (!flag);
        }

        // After this, a copyNode or copyEdge call throws until the next preCopy. The delegate's
        // postCopy runs only once all maps are written.
        this.recordedNodes = null;
        this.recordedEdges = null;
        this.delegate.postCopy(source, target, nodeMapping, edgeMapping);
    }

    CopyFactory getDelegate() {
        return this.delegate;
    }

    private CopyFactory createDelegate() {
        return new BasicCopyFactory();
    }
}
