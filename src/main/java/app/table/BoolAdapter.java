package app.table;

import a.graph.Node;
import a.data.DataAdapter;

/**
 * Exposes {@link NodeFilterMode#accepts(Node)} as boolean data for nodes.
 */
class BoolAdapter extends DataAdapter {
  private final NodeFilterMode mode;

  BoolAdapter(NodeFilterMode mode) {
    this.mode = mode;
  }

  /**
   * Data that is not a Node, including null, always yields false without asking the mode.
   */
  public boolean getBool(Object data) {
    if (data instanceof Node) {
      return mode.accepts((Node) data);
    }
    return false;
  }
}
