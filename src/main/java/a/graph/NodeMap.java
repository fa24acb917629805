/*
 * Writable node data; Graph.createNodeMap returns one backed by a HashMap.
 */
package a.graph;

/** Writable data for nodes. */
public interface NodeMap extends DataProvider {
    void set(Object key, Object value);
}
