/*
 * Named record with one slot per a.k role; ConfigHandler implements jw, c7, fK and in, so one
 * instance can fill those four slots, and unset slots stay null.
 */
package app.table;

import a.k.*;

/** A named realizer configuration: one element per role. */
class RealizerConfig {
    final String name;
    jw jwElement;
    fK fKElement;
    gw gwElement;
    gq gqElement;
    c7 c7Element;
    da daElement;
    ih ihElement;
    jF jFElement;
    jO jOElement;
    jm jmElement;
    jb jbElement;
    a.k.b.u uElement;
    kY kYElement;
    in inElement;
    aV aVElement;
    bp bpElement;
    f8 f8Element;

    RealizerConfig(String name) {
        this.name = name;
    }
}
