/*
 * ViewConfiguration keeps one in its configurator field, to be called with the view being
 * configured.
 */
package app.table;

/** Configures an edge view when a configuration is applied to it. */
public interface EdgeViewConfigurator {
    void configure(ConfigurableEdgeView view);
}
