/*
 * Builds a three-node BaseMapper graph with two edges and prints its bounds, then, on the Swing
 * event thread, shows it in a GraphView with an overview and a zoom-in button.
 */
package app.example;

import a.graph.Node;
import app.draw.Figure;
import app.table.BaseMapper;
import app.table.Caption;
import app.table.Config;
import app.table.EdgeView;
import app.table.GraphView;
import app.table.NavigationInputMode;
import app.table.OverviewComponent;
import app.view.EdgeLabel;
import java.awt.BorderLayout;
import java.awt.Dimension;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** Shows a small graph with a collapsed group, an overview and a zoom button. */
public class GraphDemo {
    public static void main(String[] args) {
        BaseMapper graph = new BaseMapper();
        Node first = addNode(graph, new Config(), "first", 20, 20);
        Node second = addNode(graph, new Config(), "second", 220, 60);
        Figure group = new Figure();
        Node groupNode = addNode(graph, group, "group", 80, 180);
        group.setCollapsed(true);
        addEdge(graph, first, second, "first to second", 80, 35, 280, 75);
        addEdge(graph, second, groupNode, "second to group", 280, 75, 140, 220);
        // The three frames set here span x 20 to 340 and y 20 to 210; the printed value also holds
        // whatever the edge realizers add.
        System.out.println("graph bounds: " + graph.getBounds());
        System.out.println("figure bounds: " + group.getBounds());

        // invokeLater builds and shows the Swing components on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            GraphView view = new GraphView();
            view.setGraph(graph);
            view.setPreferredSize(new Dimension(500, 400));
            view.addViewMode(new NavigationInputMode());
            OverviewComponent overview = new OverviewComponent(view);
            overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
            overview.setPreferredSize(new Dimension(150, 120));
            JFrame frame = new JFrame("Graph demo");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(view, BorderLayout.CENTER);
            frame.add(overview, BorderLayout.EAST);
            frame.add(new JButton(view.createZoomInAction("Zoom in")), BorderLayout.SOUTH);
            // pack sizes the frame from the preferred sizes set above: 500 by 400 for the view and
            // 150 by 120 for the overview.
            frame.pack();
            frame.setVisible(true);
        });
    }

    private static Node addNode(BaseMapper graph, Config realizer, String text, double x, double y) {
        // Every node starts 120 by 30 at the given corner.
        realizer.setFrame(x, y, 120, 30);
        // The caption is 8 per character by 16, so "second" gets 48 by 16.
        realizer.setCaption(new Caption(text, new Dimension(8 * text.length(), 16)));
        Node node = graph.createNode();
        graph.setNodeRealizer(node, realizer);
        return node;
    }

    private static void addEdge(BaseMapper graph, Node source, Node target, String text,
            double x1, double y1, double x2, double y2) {
        EdgeView edge = new EdgeView();
        edge.addPoint(x1, y1);
        edge.addPoint(x2, y2);
        edge.setContent(new EdgeLabel(text));
        // The edge is created in the graph first, then its realizer is registered under it.
        graph.setEdgeRealizer(graph.createEdge(source, target), edge);
    }
}
