/*
 * Both getters throw UnsupportedOperationException, so a subclass must override every getter its
 * callers will use.
 */
package a.data;

import a.graph.DataProvider;

/** A data provider that answers nothing; subclasses override what they answer. */
public class DataAdapter implements DataProvider {
    public Object get(Object key) {
        throw new UnsupportedOperationException();
    }

    public boolean getBool(Object key) {
        throw new UnsupportedOperationException();
    }
}
