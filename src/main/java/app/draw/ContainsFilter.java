/*
 * Data adapter that answers, for a Node key, whether the owning Hierarchy contains it; get returns
 * the same answer as a Boolean.
 */
package app.draw;

import a.data.DataAdapter;
import a.graph.Node;

class ContainsFilter extends DataAdapter {
    private final Hierarchy outer;

    ContainsFilter(Hierarchy o) {
        this.outer = o;
    }

    public boolean getBool(Object o) {
        return this.outer.contains((Node) o);
    }

    public Object get(Object o) {
        return this.outer.contains((Node) o) ? Boolean.TRUE : Boolean.FALSE;
    }
}
