/*
 * Wraps a ConfigHandler so that configuring a Figure also flags it dirty.
 */
package app.draw;

import a.k.c7;
import a.k.fK;
import a.k.in;
import a.k.jw;
import app.table.ConfigHandler;
import app.table.ConfigurableRealizer;

/** Configures through a base handler, then marks a Figure dirty so it lays out again. */
class DelegatingHandler implements jw, c7, fK, in {
    private final ConfigHandler base;

    DelegatingHandler(ConfigHandler base) {
        this.base = base;
    }

    public void configure(ConfigurableRealizer realizer) {
        // The base runs first, so the dirty flag is set after its changes; if base.configure
        // throws, the Figure is not flagged.
        base.configure(realizer);
        if (realizer instanceof Figure) {
            ((Figure) realizer).setDirty(true);
        }
    }
}
