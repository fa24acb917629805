/*
 * Inside hasNext, feeds the edges of the target node, taken from a cursor opened in the
 * constructor, to the context's process method until the context's pending collection is no longer
 * empty or the edges run out.
 */
package app.table;

import app.graph.Cursor;
import app.graph.Edge;
import app.graph.Node;

/**
 * Steps through the edges of a node and hands them to a
 * {@link SelectionContext} as long as the context has no pending elements.
 */
final class PendingEdgeIterator implements EdgeCursor {
  private final Node node;
  private final Cursor cursor;
  private final SelectionContext context;

  PendingEdgeIterator(final SelectionContext context, final Node node, final Node target) {
    super();
    this.context = context;
    this.node = node;

    this.cursor = target.edges();
    this.cursor.toFirst();
  }

  public boolean hasNext() {
    final boolean enabled = Config.enabled;
    boolean result;
    while (true) {
      if (cursor.valid()) {
        result = context.pending.isEmpty();
        if (enabled) {
          break;
        }

        if (result) {
          final Edge next = cursor.current();
          final Node mapped = context.nodeMap.mapNode(next.getSource());
          // An edge is processed only if it is not a loop, its mapped source is not node, and that
          // source is the start node or not yet marked visited.
          if ((!next.isLoop()) && ((mapped == SelectionContext.getStartNode(context)) || (!context.visited.get(mapped.getIndex()))) && (mapped != node)) {
            context.process(next);
          }

          cursor.advance();
          if (!enabled) {
            continue;
          }
        }
      }

      result = cursor.valid();
      break;
    }

    // Returns true once the edges are exhausted and false when it stopped because pending was
    // non-empty.
    return !result;
  }


}
