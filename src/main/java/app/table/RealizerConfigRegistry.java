package app.table;

import a.k.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Provides configuration support for {@link ConfigurableRealizer ConfigurableRealizer}.
 * The one shared instance is had from {@link ConfigurableRealizer#getHandlerRegistry()}.
 */
public final class RealizerConfigRegistry {
  /**
   * The default configuration is kept outside the configs map, so getConfigNames never lists it
   * and removeConfig cannot delete it.
   */
  private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
  Map configs = new HashMap();
  Set configNames;

  /**
   * Creates a new {@link ConfigurableRealizer ConfigurableRealizer} configuration registry.
   */
  private RealizerConfigRegistry() {
    // This is a live read-only view of the map's key set, so later additions and removals show up
    // in it without rebuilding it.
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * Creates an empty map for usage in {@link #addConfig(java.lang.String, java.util.Map)}.
   */
  public Map createMap() {
    return new HashMap();
  }

  /**
   * Defines a new configuration under the given name. If a configuration with the same name already exists, it
   * is replaced.
   * @param name the name to be used for the new configration
   * @param values a map of configuration elements, keyed by the <code>Class</code> of each element.
   * Such a map can be created via {@link #createMap()}.
   */
  public void addConfig(String name, Map values) {
    // The elements are copied into fields and the map itself is not kept. Later changes to values
    // have no effect, and keys other than the listed classes are ignored.
    RealizerConfig config = createConfig(name, values);
    configs.put(name, config);
  }

  /**
   * Returns a specific configuration value as stored for the given configuration. The type of the element to be
   * retrieved is identified via one of the
   * <code>Class</code> objects used as keys for the respective definition in
   * {@link #addConfig(java.lang.String, java.util.Map) addConfig()}.
   *
   * @param configName the name of the configuration the value is to retrieved from
   * @param valueClass the <code>Class</code> identifying the type of element to be retrieved.
   * @return the configuration value that is defined for the given type or <code>null</code>.
   */
  public Object getConfigValue(String configName, Class valueClass) {
    // Both an unknown configuration name and an unlisted class give null, the same as an element
    // that was never set. Classes are matched by identity, so a subclass of a listed class does
    // not match.
    RealizerConfig config = (RealizerConfig)configs.get(configName);
    if (config != null) {
      if (valueClass == jw.class) {
        return config.jwElement;
      }
      if (valueClass == fK.class) {
        return config.fKElement;
      }
      if (valueClass == gw.class) {
        return config.gwElement;
      }
      if (valueClass == gq.class) {
        return config.gqElement;
      }
      if (valueClass == c7.class) {
        return config.c7Element;
      }
      if (valueClass == da.class) {
        return config.daElement;
      }
      if (valueClass == ih.class) {
        return config.ihElement;
      }
      if (valueClass == jF.class) {
        return config.jFElement;
      }
      if (valueClass == jO.class) {
        return config.jOElement;
      }
      if (valueClass == jm.class) {
        return config.jmElement;
      }
      if (valueClass == jb.class) {
        return config.jbElement;
      }
      if (valueClass == a.k.b.u.class) {
        return config.uElement;
      }
      if (valueClass == kY.class) {
        return config.kYElement;
      }
      if (valueClass == in.class) {
        return config.inElement;
      }
      if (valueClass == aV.class) {
        return config.aVElement;
      }
      if (valueClass == bp.class) {
        return config.bpElement;
      }
      if (valueClass == f8.class) {
        return config.f8Element;
      }
    }
    return null;
  }

  /**
   * Returns the default configuration.
   * @return the default configuration
   */
  RealizerConfig getDefaultConfig() {
    return defaultConfig;
  }

  /**
   * Retrieves the configuration under the given name.
   * @param name the name of an existing configuration
   * @return the configuration, never null
   */
  RealizerConfig getConfig(String name) {
    RealizerConfig config = (RealizerConfig)configs.get(name);
    // Unlike getConfigValue, an unknown name here is an error rather than a null result.
    if (config == null)
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \""+name+"\"");
    return config;
  }

  public void setRealizerConfig(ConfigurableRealizer r, String name) {
    RealizerConfig config = getConfig(name);
    // Configs are compared by identity. Reapplying the same object is skipped, but a config
    // replaced through addConfig is a new object and is applied again.
    if (r.config != config) {
      r.config = config;
      applyConfig(r);
    }
  }


  public Set getConfigNames() {
    return configNames;
  }

  public void removeConfig(String name) {
    // Realizers that already reference the removed configuration keep using it.
    configs.remove(name);
  }

  static void applyConfig(ConfigurableRealizer target) {
    in configurator = target.config.inElement;
    // Without an in element the configure step is skipped, but the realizer is still notified and
    // invalidated.
    if (configurator != null)
      configurator.configure(target);
    target.onConfigChanged();
    // Invalidation comes last, after both the element and the realizer have reacted to the new
    // configuration.
    target.invalidate();
  }

  static void applyNewConfig(ConfigurableRealizer target, String name, Map values) {
    // The config built here is not registered, so it does not appear in getConfigNames or through
    // getConfig.
    target.config = createConfig(name, values);
    applyConfig(target);
  }

  private static RealizerConfig createConfig(String name, Map values) {
    // A class missing from values leaves its field null. A value of the wrong type under a class
    // key fails the cast.
    RealizerConfig config = new RealizerConfig(name);
    config.jwElement = (jw)values.get(jw.class);
    config.fKElement = (fK)values.get(fK.class);
    config.gwElement = (gw)values.get(gw.class);
    config.gqElement = (gq)values.get(gq.class);
    config.c7Element = (c7)values.get(c7.class);
    config.daElement = (da)values.get(da.class);
    config.ihElement = (ih)values.get(ih.class);
    config.jFElement = (jF)values.get(jF.class);
    config.jOElement = (jO)values.get(jO.class);
    config.jmElement = (jm)values.get(jm.class);
    config.jbElement = (jb)values.get(jb.class);
    config.uElement = (a.k.b.u)values.get(a.k.b.u.class);
    config.kYElement = (kY)values.get(kY.class);
    config.inElement = (in)values.get(in.class);
    config.aVElement = (aV)values.get(aV.class);
    config.bpElement = (bp)values.get(bp.class);
    config.f8Element = (f8)values.get(f8.class);
    return config;
  }

  RealizerConfigRegistry(RegistryAccess access) {
    this();
  }
}
