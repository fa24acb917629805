/*
 * Realizers holding a RealizerConfig, which starts as the default config of one
 * RealizerConfigRegistry shared by all instances and created on first use. setConfiguration
 * delegates to the registry's applyNewConfig with this realizer, and onConfigChanged is an empty
 * hook for subclasses.
 */
package app.table;

import java.util.Map;

/** A realizer whose behaviour comes from a named configuration. */
public class ConfigurableRealizer extends Config {
    private static RealizerConfigRegistry registry;
    /**
     * Evaluated per instance, so every constructor, including the copying one, starts with the
     * registry's default config and creates the registry if needed.
     */
    RealizerConfig config = getHandlerRegistry().getDefaultConfig();

    public ConfigurableRealizer() {
    }

    public ConfigurableRealizer(Config other) {
        super(other);
    }

    protected void onConfigChanged() {
    }

    public static RealizerConfigRegistry getHandlerRegistry() {
        if (registry == null) {
            registry = new RealizerConfigRegistry((RegistryAccess) null);
        }
        return registry;
    }

    /** Applies a configuration built from values, without registering it. */
    public void setConfiguration(String name, Map values) {
        RealizerConfigRegistry.applyNewConfig(this, name, values);
    }
}
