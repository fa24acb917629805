package app.table;

import a.graph.Graph;

/**
 * Interface for visitors that work on {@link Graph} instances.
 */
interface NodeVisitor {
  /**
   * Visits the given graph.
   */
  public void visit(Graph graph);
}
