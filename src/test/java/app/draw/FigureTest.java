/*
 * Exercises Figure against a layout rule set held in the static field LayoutSupport.rules. Each
 * test that installs rules relies on the @After reset, so that later tests start without them. The
 * tests cover collapse and expand, padding-driven insets, copying, serialization, named handler
 * configurations, resize handles, hierarchy listeners, child cursors and the collapse icon. A
 * shared helper builds every Figure with a caption 120 wide and a chosen height, and that height
 * feeds the inset arithmetic below.
 */
package app.draw;

import static org.junit.Assert.*;

import a.geom.Margins;
import a.graph.Graph;
import a.graph.Node;
import a.graph.NodeCursor;
import a.graph.NodeMap;
import a.io.UnsupportedVersionException;
import a.k.b.u;
import a.k.jw;
import app.table.BaseMapper;
import app.table.Caption;
import app.table.Config;
import app.table.RealizerConfigRegistry;
import app.table.ShapeConfig;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** Tests of Figures, their layout, configurations, hierarchies and the collapse icon. */
public class FigureTest {
    @After
    public void noRules() {
        // Runs after every test, because the rules field is static and would otherwise carry into
        // the next test.
        LayoutSupport.rules = null;
    }

    /**
     * Builds the figure with a caption 120 wide. The height is truncated to an int, and every test
     * here passes 20.
     */
    private static Figure figure(double captionHeight) {
        Figure figure = new Figure();
        figure.setCaption(new Caption("group", new Dimension(120, (int) captionHeight)));
        return figure;
    }

    /**
     * Compares the margins in the order top, left, bottom, right, with a delta of zero, so the
     * values must match exactly.
     */
    private static void assertMargins(double top, double left, double bottom, double right, Margins m) {
        assertArrayEquals(new double[] {top, left, bottom, right}, new double[] {m.top, m.left, m.bottom, m.right}, 0);
    }

    @Test
    public void collapseGrowsPageToCaptionAndExpandRecordsFrame() {
        Figure figure = figure(20);
        figure.setFrame(5, 6, 10, 10);
        figure.setCollapsed(true);
        // When collapsed, the bounds keep the frame's origin (5, 6) but take the caption's width
        // of 120 instead of the frame's 10.
        assertEquals(new Rectangle2D.Double(5, 6, 120, 80), figure.getBounds());
        figure.setFrame(5, 6, 50, 40);
        figure.setCollapsed(false);
        // Expanding records the frame at that moment, 50 by 40, as the page size.
        assertEquals(50, figure.getPageWidth(), 0);
        assertEquals(40, figure.getPageHeight(), 0);
        figure.setDirty(false);
        figure.setCollapsed(false);
        // Expanding a figure that is already expanded leaves the dirty flag cleared.
        assertFalse(figure.isDirty());
    }

    @Test
    public void layoutRulesLayOutTheFigure() {
        Figure figure = figure(20);
        figure.setFrame(0, 0, 1, 1);
        figure.setPaddingRect(new Margins(1, 2, 3, 4));
        // Without rules, padding does not change the insets and the frame stays 1 wide.
        assertMargins(0, 0, 0, 0, figure.getInsetRect());
        assertEquals(1, figure.getBounds().width, 0);
        LayoutSupport.rules = new ShapeHandler();
        figure.setPaddingRect(new Margins(1, 2, 3, 4));
        // With rules, the top inset is the caption height plus the top padding, 20 + 1 = 21, and
        // the other sides copy the padding.
        assertMargins(21, 2, 3, 4, figure.getInsetRect());
        // The figure grows to fit its insets: width is left plus right, 2 + 4 = 6, and height is
        // top plus bottom, 21 + 3 = 24.
        assertEquals(new Rectangle2D.Double(0, 0, 6, 24), figure.getBounds());
        figure.setFrame(0, 0, 1, 1);
        figure.setDirty(true);
        // Reading the bounds of a dirty figure runs the layout again, which restores height 24 and
        // clears the dirty flag.
        assertEquals(24, figure.getBounds().height, 0);
        assertFalse(figure.isDirty());
        LayoutSupport.rules = null;
        figure.setPaddingRect(new Margins(5, 5, 5, 5));
        LayoutSupport.rules = new ShapeHandler();
        figure.setBounds(new Rectangle2D.Double(0, 0, 1, 1));
        // Padding set while no rules were installed is still used once rules return: setBounds
        // gives a top inset of 20 + 5 = 25.
        assertMargins(25, 5, 5, 5, figure.getInsetRect());
    }

    @Test
    public void copyTakesFigureSettingsButOnlyFrameAndCaptionFromPlainConfig() {
        Figure source = figure(20);
        source.setFrame(1, 2, 3, 4);
        source.setInsetRect(new Margins(1, 2, 3, 4));
        source.setPaddingRect(new Margins(5, 6, 7, 8));
        source.setPageWidth(200);
        source.setSnapEnabled(false);
        source.setCollapsed(true);
        // The copy constructor carries over the insets, padding, page width, snap flag and
        // collapsed state.
        Figure copy = new Figure(source);
        assertMargins(1, 2, 3, 4, copy.getInsetRect());
        assertMargins(5, 6, 7, 8, copy.getPaddingRect());
        assertEquals(200, copy.getPageWidth(), 0);
        assertTrue(copy.isCollapsed());
        assertFalse(copy.isSnapEnabled());
        Config plain = new Config();
        plain.setFrame(1, 2, 3, 4);
        plain.setCaption(source.getCaption());
        // createCopy from a plain Config takes only the frame and the shared caption object.
        // Padding comes out as 15 on every side, and the copy is not collapsed.
        Figure fromPlain = (Figure) source.createCopy(plain);
        assertEquals(new Rectangle2D.Double(1, 2, 3, 4), fromPlain.getBounds());
        assertSame(source.getCaption(), fromPlain.getCaption());
        assertMargins(15, 15, 15, 15, fromPlain.getPaddingRect());
        assertFalse(fromPlain.isCollapsed());
    }

    @Test
    public void writeAndReadRoundTripAndUnknownFormatThrows() throws Exception {
        Figure source = figure(20);
        source.setFrame(1, 2, 3, 4);
        source.setInsetRect(new Margins(1, 2, 3, 4));
        source.setCollapsed(true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Figure's own writeObject writes into the object stream, and readObject fills in a fresh
        // figure from the same bytes.
        source.writeObject(out);
        out.close();
        Figure read = new Figure();
        read.readObject(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(source.getBounds(), read.getBounds());
        assertMargins(1, 2, 3, 4, read.getInsetRect());
        assertTrue(read.isCollapsed());
        bytes.reset();
        out = new ObjectOutputStream(bytes);
        // A stream that holds only the byte 1 is not a format readObject accepts, so it throws
        // UnsupportedVersionException.
        out.writeByte(1);
        out.close();
        try {
            read.readObject(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
            fail();
        } catch (UnsupportedVersionException expected) {
        }
    }

    @Test
    public void configurationsFromTheHandlerMap() {
        RealizerConfigRegistry registry = ShapeConfig.getHandlerRegistry();
        // Registers Figure's handler map under the name "shape" in the registry that all
        // ShapeConfigs share.
        registry.addConfig("shape", Figure.createHandlerMap());
        Figure figure = figure(20);
        registry.setRealizerConfig(figure, "shape");
        // Applying a named configuration marks the figure dirty.
        assertTrue(figure.isDirty());
        // Looking up values by class key returns the handlers from the map, ShapeHandler and
        // DelegatingHandler.
        assertTrue(registry.getConfigValue("shape", u.class) instanceof ShapeHandler);
        assertTrue(registry.getConfigValue("shape", jw.class) instanceof DelegatingHandler);
        assertTrue(registry.getConfigNames().contains("shape"));
        figure.setDirty(false);
        registry.setRealizerConfig(figure, "shape");
        // Applying the name that is already active leaves the figure clean.
        assertFalse(figure.isDirty());
        registry.removeConfig("shape");
        assertFalse(registry.getConfigNames().contains("shape"));
        try {
            // Once the name has been removed, applying it throws IllegalArgumentException.
            registry.setRealizerConfig(figure, "shape");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A configuration set directly on the figure still marks it dirty, but its name is not
        // added to the shared registry.
        figure.setConfiguration("unregistered", Figure.createHandlerMap());
        assertTrue(figure.isDirty());
        assertFalse(registry.getConfigNames().contains("unregistered"));
    }

    @Test
    public void handlesWhileRulesExist() {
        Figure figure = figure(20);
        figure.setFrame(0, 0, 100, 100);
        // The figure offers handles only while layout rules are installed.
        assertNull(figure.getHandles());
        LayoutSupport.rules = new ShapeHandler();
        HandleSupport handles = figure.getHandles();
        assertTrue(handles instanceof FigureHandles);
        handles.setHandleRect(new Margins(10, 20, 30, 40));
        // Setting the handle rect writes straight into the figure's insets.
        assertMargins(10, 20, 30, 40, figure.getInsetRect());
        // The handle bounds are the frame minus the insets: x = left 20, y = top 10, width = 100 −
        // 20 − 40 = 40, height = 100 − 10 − 30 = 60.
        assertEquals(new Rectangle2D.Double(20, 10, 40, 60), handles.getHandleBounds());
    }

    @Test
    public void stateListenerMarksTheNodesFigureDirty() {
        BaseMapper graph = new BaseMapper();
        Node node = graph.createNode();
        Figure figure = figure(20);
        graph.setNodeRealizer(node, figure);
        Hierarchy hierarchy = new Hierarchy(graph);
        // The listener finds the figure through the realizer of the event's node and marks it
        // dirty.
        Figure.createListener().onStateChanged(new StateChangeEvent(hierarchy, StateChangeEvent.KIND_ONE, node, null));
        assertTrue(figure.isDirty());
        // When the event item is not a node, getItem returns null.
        assertNull(new StateChangeEvent(hierarchy, StateChangeEvent.KIND_ONE, "x", null).getItem());
    }

    @Test
    public void childrenWalkOutgoingEdgesThroughTheNodeMap() {
        Graph tree = new Graph();
        Node parent = tree.createNode();
        Node[] child = {tree.createNode(), tree.createNode(), tree.createNode()};
        for (int i = 0; i < 3; i++) {
            tree.createEdge(parent, child[i]);
        }
        // Children are the targets of the parent's outgoing edges, in the order the edges were
        // created.
        NodeCursor children = new Hierarchy(tree).children(parent);
        assertEquals(3, children.size());
        assertSame(child[0], children.node());
        children.next();
        assertSame(child[1], children.current());
        children.previous();
        // Starting back at child 0, cyclicPrevious wraps around to the last child, and cyclicNext
        // then wraps forward to the first.
        children.cyclicPrevious();
        assertSame(child[2], children.node());
        children.cyclicNext();
        assertSame(child[0], children.node());
        children.toLast();
        children.next();
        // Stepping past the last child with a plain next leaves the cursor invalid.
        assertFalse(children.isValid());
        NodeMap map = tree.createNodeMap();
        map.set(child[0], parent);
        children = new Hierarchy(tree, map).children(parent);
        // With a node map, the mapped value replaces the edge target, so child 0 shows up as the
        // parent itself.
        assertSame(parent, children.node());
    }

    @Test
    public void containsProviderAnswersPerNode() {
        Graph graph = new Graph();
        Hierarchy hierarchy = new Hierarchy(graph);
        Node inside = graph.createNode();
        // Contains nodes of its own graph.
        assertTrue(hierarchy.containsProvider().getBool(inside));
        // A node from another graph gives Boolean.FALSE through get.
        assertEquals(Boolean.FALSE, hierarchy.containsProvider().get(new Graph().createNode()));
        try {
            // An argument that is not a node fails with ClassCastException.
            hierarchy.containsProvider().get("x");
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void boundItemsRemovalsReachTheBoundGraph() {
        BaseMapper main = new BaseMapper();
        BaseMapper item = new BaseMapper();
        List removed = new ArrayList();
        main.addGraphListener(removed::add);
        // Binding the item graph to main makes its removals reach main's graph listeners.
        new GraphManager(main).bind(item);
        Node node = item.createNode();
        item.removeNode(node);
        // The listener receives exactly the removed node, once.
        assertEquals(List.of(node), removed);
    }

    @Test
    public void collapseIconPaintsAMinusBoxAndKeepsTheColour() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.red);
        LayoutSupport.createCollapseIcon().paintIcon(null, g, 0, 0);
        // The paint call must leave the caller's colour as it found it.
        assertEquals(Color.red, g.getColor());
        // The test expects white inside the box at (3, 3), black at the centre (8, 8) where the
        // minus bar runs, and a black border at (1, 1).
        assertEquals(Color.white.getRGB(), image.getRGB(3, 3));
        assertEquals(Color.black.getRGB(), image.getRGB(8, 8));
        assertEquals(Color.black.getRGB(), image.getRGB(1, 1));
    }
}
