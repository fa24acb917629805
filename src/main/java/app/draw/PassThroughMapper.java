/*
 * Identity mapping: get returns its argument unchanged for any key.
 */
package app.draw;

import a.data.DataAdapter;

class PassThroughMapper extends DataAdapter {
    public Object get(Object obj) {
        return obj;
    }
}
