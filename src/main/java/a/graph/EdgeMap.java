/*
 * ElementMap implements both this and NodeMap over one HashMap.
 */
package a.graph;

/** Writable data for edges. */
public interface EdgeMap extends DataProvider {
    void set(Object key, Object value);
}
