/*
 * Keeps named ViewConfiguration entries in a HashMap, each holding components keyed by their
 * Class. register builds an entry from a type-keyed map and requires a path calculator and a bend
 * handler. lookup returns one component of a named entry, and applyTo puts an entry on a
 * ConfigurableEdgeView, runs its configurator and refreshes the view. A separate DEFAULT entry
 * with default bend handler and path calculator lives outside the map and is reached only through
 * getDefaultEntry.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StyleRegistry {

    Map entries;
    /**
     * An unmodifiable view of entries.keySet(), so it reflects later register and unregister calls
     * without copying, while callers cannot change it.
     */
    Set entryNames;
    private final ViewConfiguration defaultEntry;
    private static final long key;

    private StyleRegistry() {
        long mask = key ^ 0x1b924b69835eL;
        // The default entry is never put into entries, so lookup and applyTo find the name DEFAULT
        // only if it was registered explicitly.
        this.defaultEntry = new ViewConfiguration("DEFAULT");
        this.defaultEntry.bendHandler = new DefaultBendHandler();
        this.defaultEntry.pathCalculator = new DefaultPathCalculator();
        this.entries = new HashMap();
        this.entryNames = Collections.unmodifiableSet(this.entries.keySet());
    }

    public Map getDefaultComponents() {
        long mask = key ^ 0x631b59c38a55L;
        // Each call returns a new map holding new default instances. Since it already holds both
        // required components, it can be extended and passed to register.
        HashMap components = new HashMap();
        components.put(BendHandler.class, new DefaultBendHandler());
        components.put(PathCalculator.class, new DefaultPathCalculator());
        return components;
    }

    // Builds a configuration from components keyed by their type; a path calculator and a bend handler are required.
    public void register(String name, Map components) {
        long mask = key ^ 0x7070020d1328L;
        // Each key is an exact Class object, so a component stored under a subtype's class is not
        // picked up and its field stays null. A value of the wrong type fails its cast with
        // ClassCastException.
        ViewConfiguration entry = new ViewConfiguration(name);
        entry.oComponent = (O) components.get(O.class);
        entry.bRComponent = (bR) components.get(bR.class);
        entry.biComponent = (bi) components.get(bi.class);
        entry.bdComponent = (bd) components.get(bd.class);
        entry.a5Component = (a5) components.get(a5.class);
        entry.pathCalculator = (PathCalculator) components.get(PathCalculator.class);
        entry.dZComponent = (dZ) components.get(dZ.class);
        entry.i2Component = (i2) components.get(i2.class);
        entry.fXComponent = (fX) components.get(fX.class);
        entry.gnComponent = (gn) components.get(gn.class);
        entry.bendHandler = (BendHandler) components.get(BendHandler.class);
        entry.cComponent = (c) components.get(c.class);
        entry.kmComponent = (km) components.get(km.class);
        entry.configurator = (EdgeViewConfigurator) components.get(EdgeViewConfigurator.class);
        entry.dXComponent = (dX) components.get(dX.class);
        entry.fNComponent = (fN) components.get(fN.class);
        // The checks run after every field is assigned, and a failure throws before the put,
        // leaving entries unchanged.
        if (entry.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }

        if (entry.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }

        // Registering an existing name replaces the earlier entry object.
        this.entries.put(name, entry);
    }

    // Returns the component of the given type from the named configuration, or null.
    public Object lookup(String name, Class type) {
        long mask = key ^ 0x3dc201af4a6dL;
        // An unknown name and an absent component both return null, so callers cannot tell the two
        // apart. Types are compared with ==, so supertypes and subtypes of a component class match
        // nothing.
        ViewConfiguration entry = (ViewConfiguration) this.entries.get(name);
        if (entry == null) {
            return null;
        }

        if (type == O.class) {
            return entry.oComponent;
        }

        if (type == bR.class) {
            return entry.bRComponent;
        }

        if (type == bi.class) {
            return entry.biComponent;
        }

        if (type == bd.class) {
            return entry.bdComponent;
        }

        if (type == a5.class) {
            return entry.a5Component;
        }

        if (type == PathCalculator.class) {
            return entry.pathCalculator;
        }

        if (type == dZ.class) {
            return entry.dZComponent;
        }

        if (type == i2.class) {
            return entry.i2Component;
        }

        if (type == fX.class) {
            return entry.fXComponent;
        }

        if (type == gn.class) {
            return entry.gnComponent;
        }

        if (type == BendHandler.class) {
            return entry.bendHandler;
        }

        if (type == c.class) {
            return entry.cComponent;
        }

        if (type == km.class) {
            return entry.kmComponent;
        }

        if (type == EdgeViewConfigurator.class) {
            return entry.configurator;
        }

        if (type == dX.class) {
            return entry.dXComponent;
        }

        if (type == fN.class) {
            return entry.fNComponent;
        }

        return null;
    }

    ViewConfiguration getDefaultEntry() {
        return this.defaultEntry;
    }

    // Switches the view to the named configuration; unknown names are rejected.
    public void applyTo(ConfigurableEdgeView view, String name) {
        ViewConfiguration entry = (ViewConfiguration) this.entries.get(name);
        if (entry == null) {
            throw new IllegalArgumentException();
        }

        // An entry that is already applied (same object) returns early, with no configurator call
        // and no refresh. Re-registering a name creates a new object, so applying it again
        // reconfigures the view.
        if (ConfigurableEdgeView.getConfiguration(view) == entry) {
            return;
        }

        ConfigurableEdgeView.setConfiguration(view, entry);
        // The configurator is optional and runs after the view already holds the new entry.
        if (ConfigurableEdgeView.getConfiguration(view).configurator != null) {
            ConfigurableEdgeView.getConfiguration(view).configurator.configure(view);
        }

        view.refresh();
        if (EdgeView.flowFlag) {
            throw new IllegalArgumentException();
        }
    }

    public Set getEntryNames() {
        return this.entryNames;
    }

    public void unregister(String name) {
        // Removing a name that is not registered changes nothing.
        this.entries.remove(name);
    }

    /**
     * The access argument is ignored.
     */
    StyleRegistry(RegistryAccess access) {
        this();
    }

    static {
        long value = ConstantPool.connect(-7830806118605510165L, 937965134613740186L, null).advance(211484960128362L);
        key = value;
    }
}
