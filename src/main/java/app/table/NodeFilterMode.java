/*
 * Input mode that publishes its accepts test on the view's graph as a data provider under
 * PROVIDER_KEY, through a BoolAdapter bound to this mode. It also listens to the view's graph
 * property through an ActiveItemListener.
 */
package app.table;

import a.graph.DataProvider;
import a.graph.Graph;
import a.graph.Node;

/** A mode that offers, as data on its view's graph, which nodes it accepts. */
public abstract class NodeFilterMode extends SelectionPainter {
    public static final Object PROVIDER_KEY = "NodeFilterMode.PROVIDER_KEY";
    private final BoolAdapter provider = new BoolAdapter(this);

    protected NodeFilterMode(GraphView view) {
        // The view must not be null, since its graph is read right away.
        super(view);
        // Only the first mode on a graph registers a provider; a later one leaves the existing
        // provider in place, so the graph keeps answering with the earlier mode's test.
        if (lookupProvider(view.getGraph()) == null) {
            view.getGraph().addDataProvider(PROVIDER_KEY, provider);
        }
        view.addPropertyChangeListener("graph", new ActiveItemListener(this));
    }

    public abstract boolean accepts(Node node);

    static BoolAdapter getProvider(NodeFilterMode mode) {
        return mode.provider;
    }

    public static DataProvider lookupProvider(Graph graph) {
        return graph.getDataProvider(PROVIDER_KEY);
    }
}
