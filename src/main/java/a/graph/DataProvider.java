/*
 * Read access by key; ElementMap answers from a HashMap, DataAdapter by throwing.
 */
package a.graph;

/** Data bound to the elements of a graph. */
public interface DataProvider {
    Object get(Object key);

    boolean getBool(Object key);
}
