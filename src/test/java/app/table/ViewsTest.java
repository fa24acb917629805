/*
 * Tests the views, input modes, overview, painters and edge style registry. Painting goes into
 * transparent ARGB images, and a pixel counts as drawn when its alpha is not zero. Several tests
 * reuse one two-node graph, whose frame and edge coordinates drive the expected pixels and zoom
 * arithmetic. Mouse and key input goes through the components' own dispatch or listeners, and the
 * drag timer is ticked by hand on the event thread so that each step is deterministic.
 */
package app.table;

import static org.junit.Assert.*;

import a.graph.DataProvider;
import a.graph.Node;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** Tests of the views, modes, overview, painters and edge styles. */
public class ViewsTest {
    static {
        // Set in a static block so that it takes effect before any AWT class initialises.
        System.setProperty("java.awt.headless", "true");
    }

    private static boolean painted(BufferedImage image, int x, int y) {
        // The alpha byte is the top 8 bits. Any non-zero alpha on a transparent image means
        // something was painted at that pixel.
        return (image.getRGB(x, y) >>> 24) != 0;
    }

    @Test
    public void nodeFilterProviderFollowsTheViewsGraph() {
        GraphView view = new GraphView();
        BaseMapper first = view.getGraph();
        NodeFilterMode mode = new NodeFilterMode(view) {
            public boolean accepts(Node node) {
                return node.getIndex() == 0;
            }
        };
        // Creating the mode registers its provider on the view's current graph. The provider
        // answers with accepts, so only the node with index 0 passes.
        DataProvider provider = NodeFilterMode.lookupProvider(first);
        assertTrue(provider.getBool(first.createNode()));
        assertFalse(provider.getBool(first.createNode()));
        // Values that are not nodes give false rather than an error.
        assertFalse(provider.getBool("not a node"));
        BaseMapper second = new BaseMapper();
        view.setGraph(second);
        assertNull(NodeFilterMode.lookupProvider(first));
        // Switching the view's graph moves the provider from the old graph to the new one.
        assertSame(provider, NodeFilterMode.lookupProvider(second));
        BaseMapper third = new BaseMapper();
        DataProvider existing = new a.data.DataAdapter();
        third.addDataProvider(NodeFilterMode.PROVIDER_KEY, existing);
        view.setGraph(third);
        // A graph that already has a provider under the key keeps it, and the mode does not
        // replace it.
        assertSame(existing, NodeFilterMode.lookupProvider(third));
    }

    @Test
    public void fadeOutKeepsRgbAndFadeInRestoresCapturedColour() {
        List colours = new ArrayList();
        ColoredItem item = new ColoredItem() {
            public Color getColor() {
                return Color.orange;
            }

            public void setColor(Color color) {
                colours.add(color);
            }

            public void setDirty(boolean dirty) {
            }
        };
        Fadeable fadeable = new FadeAnimator().createFadeable(item);
        fadeable.fadeOut();
        fadeable.fadeIn();
        Color out = (Color) colours.get(0);
        // fadeOut keeps the RGB bits and sets alpha to 0.
        assertEquals(Color.orange.getRGB() & 0xffffff, out.getRGB() & 0xffffff);
        assertEquals(0, out.getAlpha());
        // fadeIn restores the colour that was captured at fadeOut, orange.
        assertEquals(Color.orange, colours.get(1));
    }

    @Test
    public void rectanglesPaintAndUnionTheirBounds() {
        Selectable drawable = new RectanglePainter().createDrawable(new Rectangle2D[] {
            new Rectangle2D.Double(1, 1, 4, 4), new Rectangle2D.Double(10, 10, 5, 5)});
        assertEquals(new Rectangle(1, 1, 15, 15), drawable.getBounds());
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        drawable.paint(image.createGraphics());
        // The points (1, 3) and (15, 12) lie on the left edge of the first rectangle and the right
        // edge of the second, so the outlines of both are drawn.
        assertTrue(painted(image, 1, 3));
        assertTrue(painted(image, 15, 12));
        // With no rectangles, the bounds are the empty rectangle (0, 0, −1, −1).
        assertEquals(new Rectangle(0, 0, -1, -1), new RectanglePainter().createDrawable(new Rectangle2D[0]).getBounds());
    }

    /**
     * Builds two 20 by 20 nodes at (10, 10) and (50, 50), joined by an edge whose path runs
     * straight down from (20, 20) to (20, 60).
     */
    private static BaseMapper graphWithTwoNodes() {
        BaseMapper graph = new BaseMapper();
        Config first = new Config();
        first.setFrame(10, 10, 20, 20);
        Config second = new Config();
        second.setFrame(50, 50, 20, 20);
        Node a = graph.createNode();
        Node b = graph.createNode();
        graph.setNodeRealizer(a, first);
        graph.setNodeRealizer(b, second);
        EdgeView edge = new EdgeView();
        edge.addPoint(20, 20);
        edge.addPoint(20, 60);
        graph.setEdgeRealizer(graph.createEdge(a, b), edge);
        return graph;
    }

    @Test
    public void viewPaintsNodesAndEdgesThroughItsParts() {
        GraphView view = new GraphView();
        view.setGraph(graphWithTwoNodes());
        view.setSize(100, 100);
        view.setZoom(0.5);
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        view.paintComponent(image.createGraphics());
        // At zoom 0.5, world point (10, 20) on a's left border maps to image pixel (5, 10).
        assertTrue(painted(image, 5, 10));
        // World point (20, 40) on the edge path maps to (10, 20).
        assertTrue(painted(image, 10, 20));
        // World point (40, 40) lies outside both nodes and off the edge path, so nothing is drawn
        // there.
        assertFalse(painted(image, 20, 20));
    }

    @Test
    public void commandAndModeActionsForwardCodeOne() {
        List calls = new ArrayList();
        CommandHandler handler = new CommandHandler() {
            public void execute(byte command, Object target) {
                calls.add(command + ":" + target);
            }

            public Object getTarget(ActionEvent event) {
                return event.getSource();
            }
        };
        ModeController controller = new ModeController() {
            public void perform(byte command, Object mode) {
                calls.add(command + "=" + mode);
            }

            public Object getMode(ActionEvent event) {
                return event.getActionCommand();
            }
        };
        handler.createAction("run").actionPerformed(new ActionEvent("target", 0, "cmd"));
        controller.createAction("mode").actionPerformed(new ActionEvent("target", 0, "edit"));
        // Both kinds of action pass command byte 1. The handler's target comes from the event
        // source, and the controller's mode comes from the action command.
        assertEquals(List.of("1:target", "1=edit"), calls);
    }

    @Test
    public void zoomInDoublesTheZoom() {
        GraphView view = new GraphView();
        view.setZoom(0.5);
        view.createZoomInAction("in").actionPerformed(null);
        assertEquals(1.0, view.getZoom(), 0);
    }

    @Test
    public void overviewPaintsEdgesAndNavigatesByKeys() {
        GraphView view = new GraphView();
        view.setGraph(graphWithTwoNodes());
        view.setSize(400, 200);
        OverviewComponent overview = new OverviewComponent(view);
        overview.setSize(70, 70);
        BufferedImage image = new BufferedImage(70, 70, BufferedImage.TYPE_INT_ARGB);
        overview.paintComponent(image.createGraphics());
        assertTrue(painted(image, 35, 35));
        assertFalse(painted(image, 5, 60));
        view.setZoom(2);
        press(overview, KeyEvent.VK_ADD);
        // Without the client property the overview ignores navigation keys, so the zoom stays at
        // 2.
        assertEquals(2, view.getZoom(), 0);
        overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        press(overview, KeyEvent.VK_ADD);
        assertEquals(2.5, view.getZoom(), 0);
        press(overview, KeyEvent.VK_SUBTRACT);
        assertEquals(2, view.getZoom(), 0);
        Point2D center = view.getCenter();
        press(overview, KeyEvent.VK_LEFT);
        // The expected pan steps, 100 across and 50 down, are half of the 200 by 100 world units
        // that a 400 by 200 view shows at zoom 2.
        assertEquals(center.getX() - 100, view.getCenter().getX(), 1e-9);
        press(overview, KeyEvent.VK_DOWN);
        assertEquals(center.getY() + 50, view.getCenter().getY(), 1e-9);
    }

    private static void press(OverviewComponent overview, int key) {
        // Calls the first key listener directly, so the test does not depend on keyboard focus.
        overview.getKeyListeners()[0].keyPressed(new KeyEvent(overview, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    private static void mouse(GraphView view, int id, int mask, int button, int x, int y) {
        // Dispatches a single-click event that is not a popup trigger.
        view.dispatchEvent(new MouseEvent(view, id, 0, mask, x, y, 1, false, button));
    }

    @Test
    public void navigationPansDragsAndRestoresTheView() throws Exception {
        GraphView view = new GraphView();
        view.setSize(200, 200);
        view.setZoom(2);
        Cursor cross = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
        view.setViewCursor(cross);
        NavigationInputMode mode = new NavigationInputMode();
        view.addViewMode(mode);
        // Adding the mode switches both scroll bars from the Swing policy AS_NEEDED (20 and 30) to
        // NEVER (21 and 31), and sets the default cursor.
        assertEquals(21, view.getVerticalScrollBarPolicy());
        assertEquals(31, view.getHorizontalScrollBarPolicy());
        assertEquals(Cursor.DEFAULT_CURSOR, view.getViewCursor().getType());
        int left = InputEvent.BUTTON1_DOWN_MASK;
        mouse(view, MouseEvent.MOUSE_PRESSED, left, MouseEvent.BUTTON1, 10, 10);
        mouse(view, MouseEvent.MOUSE_DRAGGED, left, MouseEvent.BUTTON1, 30, 50);
        // A left drag of (20, 40) screen pixels at zoom 2 moves the view point by (10, 20) world
        // units, the opposite way.
        assertEquals(new Point2D.Double(-10, -20), view.getViewPoint());
        int right = InputEvent.BUTTON3_DOWN_MASK;
        DragTimerHandler ticks = mode.getDragHandler();
        // On the event thread, so the mode's own timer cannot tick in between.
        SwingUtilities.invokeAndWait(() -> {
            mouse(view, MouseEvent.MOUSE_PRESSED, right, MouseEvent.BUTTON3, 0, 0);
            // A tick before any drag does not move the view.
            ticks.actionPerformed(null);
            assertEquals(new Point2D.Double(-10, -20), view.getViewPoint());
            mouse(view, MouseEvent.MOUSE_DRAGGED, right, MouseEvent.BUTTON3, 40, 0);
            ticks.actionPerformed(null);
            // Each tick while the pointer is dragged 40 pixels away moves x by 40 / 2 = 20 units,
            // first from −10 to 10 and then to 30.
            assertEquals(new Point2D.Double(10, -20), view.getViewPoint());
            ticks.actionPerformed(null);
            assertEquals(new Point2D.Double(30, -20), view.getViewPoint());
            mouse(view, MouseEvent.MOUSE_RELEASED, right, MouseEvent.BUTTON3, 40, 0);
            ticks.actionPerformed(null);
            // After release, ticks no longer move the view.
            assertEquals(new Point2D.Double(30, -20), view.getViewPoint());
        });
        List popups = new ArrayList();
        mode.setPopup((node, edge) -> {
            popups.add("shown");
            return null;
        });
        mouse(view, MouseEvent.MOUSE_PRESSED, right, MouseEvent.BUTTON3, 0, 0);
        // A right press with a popup factory set calls the factory once.
        assertEquals(1, popups.size());
        view.removeViewMode(mode);
        assertEquals(20, view.getVerticalScrollBarPolicy());
        assertEquals(30, view.getHorizontalScrollBarPolicy());
        // Removing the mode restores the earlier scroll policies and the cursor object that was
        // set before.
        assertSame(cross, view.getViewCursor());
    }

    @Test
    public void edgeStylesRegisterLookUpAndApplyOnce() {
        StyleRegistry registry = ConfigurableEdgeView.getRegistry();
        List configured = new ArrayList();
        EdgeViewConfigurator configurator = configured::add;
        Map components = registry.getDefaultComponents();
        components.put(EdgeViewConfigurator.class, configurator);
        registry.register("styled", components);
        assertSame(configurator, registry.lookup("styled", EdgeViewConfigurator.class));
        // Components that are not overridden fall back to defaults, such as DefaultBendHandler.
        assertTrue(registry.lookup("styled", BendHandler.class) instanceof DefaultBendHandler);
        assertTrue(registry.getEntryNames().contains("styled"));
        ConfigurableEdgeView view = new ConfigurableEdgeView();
        registry.applyTo(view, "styled");
        registry.applyTo(view, "styled");
        // Applying the same style twice runs the configurator only once for that view.
        assertEquals(List.of(view), configured);
        Map incomplete = registry.getDefaultComponents();
        incomplete.remove(PathCalculator.class);
        try {
            // A component map without PathCalculator, or later without BendHandler, is refused
            // with IllegalArgumentException.
            registry.register("styled", incomplete);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        incomplete = registry.getDefaultComponents();
        incomplete.remove(BendHandler.class);
        try {
            registry.register("styled", incomplete);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A refused registration leaves the earlier entry for the name in place.
        assertSame(configurator, registry.lookup("styled", EdgeViewConfigurator.class));
        registry.unregister("styled");
        assertFalse(registry.getEntryNames().contains("styled"));
        try {
            // Applying a name that has been unregistered throws IllegalArgumentException.
            registry.applyTo(view, "styled");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
