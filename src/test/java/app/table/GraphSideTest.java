/*
 * Tests the graph-side helpers. GraphLinker copies graphs and links every copied element to its
 * main element in both directions through data providers. IterationContext filters element
 * iterators and walks incoming edges breadth first. BaseMapper's fallback mapper answers realizer
 * lookups from another mapper. GraphSelection enforces its kind and graph, follows graph removals
 * and selects by mouse press. ItemCollection can be rebuilt from its own view.
 */
package app.table;

import static org.junit.Assert.*;

import a.graph.DataProvider;
import a.graph.Edge;
import a.graph.Graph;
import a.graph.Node;
import app.view.Mapper;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

/** Tests of linked copies, iteration, fallback mapping, selections and item collections. */
public class GraphSideTest {
    private static Object linked(Graph graph, Object key, Object element) {
        // Reads the data provider that the graph registered under the key, and looks up the
        // element in it.
        return graph.getDataProvider(key).get(element);
    }

    @Test
    public void copiesAreLinkedToMainElements() {
        Graph main = new Graph();
        Node a = main.createNode();
        Edge edge = main.createEdge(a, main.createNode());
        GraphLinker linker = new GraphLinker(main, null);
        Graph local = new Graph();
        // Copying into local registers four lookups on local: main to local and back, for nodes
        // and for edges.
        linker.copy(main, local);
        Node localA = (Node) linked(local, GraphLinker.mainToLocalNodeKey(), a);
        assertSame(local, localA.getGraph());
        assertSame(a, linked(local, GraphLinker.localToMainNodeKey(), localA));
        Edge localEdge = (Edge) linked(local, GraphLinker.mainToLocalEdgeKey(), edge);
        assertSame(edge, linked(local, GraphLinker.localToMainEdgeKey(), localEdge));
        Graph other = new Graph();
        linker.copy(local, other);
        // A copy of a copy still links back to main's node a, because the links pass through
        // local's links.
        Node otherA = (Node) linked(other, GraphLinker.mainToLocalNodeKey(), a);
        assertSame(other, otherA.getGraph());
        assertSame(a, linked(other, GraphLinker.localToMainNodeKey(), otherA));
        Graph fresh = new Graph();
        Node freshNode = fresh.createNode();
        linker.copy(fresh, main);
        // Copying with main as the target puts the new node into main, and registers fresh's links
        // to that node in both directions.
        Object mainCopy = linked(fresh, GraphLinker.localToMainNodeKey(), freshNode);
        assertSame(main, ((Node) mainCopy).getGraph());
        assertSame(freshNode, linked(fresh, GraphLinker.mainToLocalNodeKey(), mainCopy));
    }

    /**
     * Consumes the iterator and collects what it yields, in order.
     */
    private static List drain(Iterator iterator) {
        List all = new ArrayList();
        while (iterator.hasNext()) {
            all.add(iterator.next());
        }
        return all;
    }

    @Test
    public void elementsOfTheKindsInModeSkippingTheFirst() {
        Graph graph = new Graph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Edge edge = graph.createEdge(a, b);
        List input = List.of(a, "other", edge, b);
        IterationContext context = new IterationContext();
        // The node kind with false keeps only the nodes a and b, skipping the string and the edge.
        assertEquals(List.of(a, b), drain(context.elements(input.iterator(), GraphSelection.NODE_KIND, false)));
        // Kind 3 admits both the edge and the node b, while "other" is still dropped. Passing true
        // skips the first element, a.
        assertEquals(List.of(edge, b), drain(context.elements(input.iterator(), 3, true)));
    }

    @Test
    public void incomingEdgesBreadthFirstSkippingLoopsAndTheWayBack() {
        Graph graph = new Graph();
        Node start = graph.createNode();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Edge again = graph.createEdge(start, b);
        Edge intoA = graph.createEdge(b, a);
        Edge intoStart = graph.createEdge(a, start);
        graph.createEdge(start, graph.createNode());
        graph.createEdge(a, a);
        // Starting at start, its incoming edge intoStart reaches a. a's incoming edge intoA
        // reaches b, and the self-loop a→a is skipped. b's incoming edge again leads back to
        // start, which is not visited a second time. The edge start→new node is never yielded,
        // because its target is never reached.
        assertEquals(List.of(intoStart, intoA, again), drain(new IterationContext().incomingEdges(start)));
    }

    /**
     * Returns a 10 by 10 frame placed at (x, 0).
     */
    private static Config config(int x) {
        Config config = new Config();
        config.setFrame(x, 0, 10, 10);
        return config;
    }

    @Test
    public void fallbackAnswersEarlierElementsFromTheOtherMapper() {
        BaseMapper base = new BaseMapper();
        Node early = base.createNode();
        base.setNodeRealizer(early, config(0));
        BaseMapper other = new BaseMapper();
        Config fromOther = config(100);
        other.setNodeRealizer(other.createNode(), fromOther);
        other.setNodeRealizer(early, fromOther);
        // Nodes created before the fallback mapper are answered from other. Nodes created after it
        // come from base.
        Mapper mapper = base.createFallbackMapper(other);
        Node late = base.createNode();
        Config lateConfig = config(200);
        base.setNodeRealizer(late, lateConfig);
        assertSame(fromOther, mapper.getNodeRealizer(early));
        assertSame(lateConfig, mapper.getNodeRealizer(late));
        // The bounds cover only the realizers the mapper reports: fromOther spans x 100 to 110 and
        // lateConfig spans x 200 to 210, giving x 100 and width 210 − 100 = 110. Base's own config
        // for early, at x 0, is not included.
        assertEquals(new Rectangle(100, 0, 110, 10), mapper.getBounds());
    }

    @Test
    public void selectionRulesListenerAndPainter() {
        BaseMapper graph = new BaseMapper();
        GraphSelection selection = new GraphSelection(GraphSelection.NODE_KIND) {
            public BaseMapper getGraph() {
                return graph;
            }
        };
        Node a = graph.createNode();
        Node b = graph.createNode();
        selection.addNode(a);
        selection.addNode(b);
        selection.addEdge(graph.createEdge(a, b));
        // A node-kind selection ignores addEdge, so it holds only the two nodes.
        assertEquals(2, drain(selection.nodeIterator()).size());
        assertFalse(selection.edgeIterator().hasNext());
        selection.removeNode(b);
        assertFalse(selection.containsNode(b));
        // Both null and a node from a different graph are rejected with IllegalArgumentException.
        for (Object bad : new Object[] {null, new BaseMapper().createNode()}) {
            try {
                selection.addNode((Node) bad);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        selection.setClearPending(true);
        selection.addNode(b);
        // With a clear pending, the next add first drops the earlier contents, so only b remains.
        assertEquals(List.of(b), drain(selection.nodeIterator()));
        selection.attachListener();
        graph.removeNode(b);
        // After attachListener, removing b from the graph also removes it from the selection.
        assertFalse(selection.nodeIterator().hasNext());
        graph.setNodeRealizer(a, config(0));
        GraphView view = new GraphView();
        view.addViewMode(selection.createPainter());
        // A press at (5, 5) lands inside a's frame, which spans 0 to 10, so the painter selects a.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
        assertTrue(selection.containsNode(a));
        try {
            // Kind 3 is refused at construction with IllegalArgumentException.
            new GraphSelection((byte) 3) {
                public BaseMapper getGraph() {
                    return graph;
                }
            };
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void edgeSelectionByAPressNearTheEdgePath() {
        BaseMapper graph = new BaseMapper();
        GraphSelection selection = new GraphSelection(GraphSelection.EDGE_KIND) {
            public BaseMapper getGraph() {
                return graph;
            }
        };
        Edge edge = graph.createEdge(graph.createNode(), graph.createNode());
        EdgeView path = new EdgeView();
        path.addPoint(0, 0);
        path.addPoint(100, 0);
        graph.setEdgeRealizer(edge, path);
        GraphView view = new GraphView();
        view.addViewMode(selection.createPainter());
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 50, 4, 1, false, MouseEvent.BUTTON1));
        assertFalse(selection.containsEdge(edge));
        // The path runs along y = 0. A press 4 pixels away misses it, and a press 3 pixels away
        // selects the edge.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 50, 3, 1, false, MouseEvent.BUTTON1));
        assertTrue(selection.containsEdge(edge));
    }

    @Test
    public void itemCollectionContentAndView() {
        ItemCollection collection = new ItemCollection();
        CollectionContent content = new CollectionContent();
        collection.add(content);
        collection.add("item");
        assertSame(content, collection.getContent());
        // A collection built from the view equals the original, and getContent returns the
        // CollectionContent that was added.
        assertEquals(collection, new ItemCollection(collection.createCollectionView()));
    }
}
