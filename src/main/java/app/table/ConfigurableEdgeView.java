/*
 * Edge views that each hold a ViewConfiguration, which starts as the default entry of one
 * StyleRegistry shared by all views and built on first access. The static accessors let package
 * code read or swap the configuration of a view.
 */
package app.table;

/** An edge view whose style comes from a named configuration of the StyleRegistry. */
public class ConfigurableEdgeView extends EdgeView {
    private static StyleRegistry registry;
    /**
     * Initialising this field calls getRegistry, so constructing any instance creates the shared
     * registry if it does not exist yet.
     */
    private ViewConfiguration configuration = getRegistry().getDefaultEntry();

    static ViewConfiguration getConfiguration(ConfigurableEdgeView view) {
        return view.configuration;
    }

    static void setConfiguration(ConfigurableEdgeView view, ViewConfiguration entry) {
        view.configuration = entry;
    }

    /** Asks its view, when set, to update. */
    public void refresh() {
        // GraphView.paintComponent assigns view while painting, so until then it may be null and
        // refresh does nothing.
        if (view != null) {
            view.updateView();
        }
    }

    public static StyleRegistry getRegistry() {
        if (registry == null) {
            registry = new StyleRegistry((RegistryAccess) null);
        }
        return registry;
    }
}
