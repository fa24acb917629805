package app.table;

/** Configures an edge view when a configuration is applied to it. */
public interface hq {
    void configure(ConfigurableEdgeView view);
}
