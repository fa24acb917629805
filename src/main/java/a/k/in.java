/*
 * DelegatingHandler implements this by running a base ConfigHandler first.
 */
package a.k;

import app.table.ConfigurableRealizer;

/** Configures a realizer when a configuration is applied to it. */
public interface in {
    void configure(ConfigurableRealizer realizer);
}
