/*
 * Serves in the jw, c7, fK and in roles; its configure call leaves the given realizer untouched.
 */
package app.table;

import a.k.c7;
import a.k.fK;
import a.k.in;
import a.k.jw;

/** The base configuration handler; it needs no set-up of its own. */
public class ConfigHandler implements jw, c7, fK, in {
    public ConfigHandler() {
    }

    public void configure(ConfigurableRealizer realizer) {
    }
}
