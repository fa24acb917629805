/*
 * Keeps a selection of either nodes or edges of one graph in a single hash set, the kind being
 * fixed at construction. Node methods act only on a node selection and edge methods only on an
 * edge selection; on the other kind they do nothing, return false or return an empty iterator.
 * Adds reject null and elements whose graph differs from getGraph(), and first empty the set when
 * clearPending is on. A graph listener is created lazily through the overridable createListener
 * and can be attached to and detached from the graph.
 */
package app.table;

import app.graph.Edge;
import app.graph.Node;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Convenience class to explicitly model node and edge selections in graphs.
 */
public abstract class GraphSelection extends GraphSelectionBase {
  // predefined types
  /**
   * An identifier for the generic node type.
   */
  public static final byte NODE_KIND = 1;
  /**
   * An identifier for the generic edge type.
   */
  public static final byte EDGE_KIND = 2;


  /**
   * Either NODE_KIND or EDGE_KIND; the constructor rejects any other value.
   */
  final byte kind;
  /**
   * Holds Node objects for a node selection and Edge objects for an edge selection, never both.
   */
  final Set elements;
  /**
   * Null until the first attachListener call; kept after detaching so a later attach registers the
   * same instance.
   */
  GraphListener listener;
  int maxSize;
  boolean clearPending;

  protected GraphSelection(final byte kind) {
    switch (kind) {
      case NODE_KIND:
      case EDGE_KIND:
        this.kind = kind;
        if (Config.enabled) {
          break;
        }

        maxSize = 100;
        elements = new HashSet();
        return;
      default:
        break;
    }

    // Reached for any kind other than 1 or 2; for example, kind 3 gives the message "Unsupported
    // type: 3".
    throw new IllegalArgumentException("Unsupported type: " + kind);
  }

  public byte getKind() {
    return kind;
  }

  public boolean isClearPending() {
    return clearPending;
  }

  /**
   * Specifies if the current selection should be removed on each invocation
   * of {@link #addNode(Node)} or {@link #addEdge(Edge)}.
   *
   * @see GraphSelection#addNode
   * @see GraphSelection#addEdge
   */
  public void setClearPending(final boolean clearPending) {
    this.clearPending = clearPending;
  }

  public int getMaxSize() {
    return maxSize;
  }

  /**
   * Sets the maximum selection size.
   */
  public void setMaxSize(final int maxSize) {
    this.maxSize = maxSize;
  }

  /**
   * Adds the given edge to the selection.
   *
   * @see #containsEdge(Edge)
   * @see #removeEdge(Edge)
   * @see #edgeIterator()
   * @see #addNode
   */
  public void addEdge(final Edge edge) {
    // Adding an edge to a node selection is silently ignored rather than rejected.
    if (EDGE_KIND != kind) {
      return;
    }

    // The null test comes first, so a null edge gets the message "null" instead of failing on
    // getGraph().
    if ((edge == null) || (edge.getGraph() != getGraph())) {
      if (edge == null) {
        throw new IllegalArgumentException("null");
      }
      throw new IllegalArgumentException("edge not in model graph");
    }

    // Clearing happens only after validation, so a rejected edge leaves the old selection
    // untouched; with clearPending on, the set holds just the last edge added.
    if (clearPending) {
      elements.clear();
    }

    // The set ignores duplicates, so adding an already selected edge changes nothing.
    elements.add(edge);
  }

  /**
   * Removes the given edge from the current selection
   *
   * @see #addNode
   */
  public void removeEdge(final Edge edge) {
    try {
      if (EDGE_KIND == kind) {
        elements.remove(edge);
      }
    } catch (final IllegalArgumentException intermediate) {
      throw intermediate;
    }

  }

  public boolean containsEdge(final Edge edge) {
    try {
      if (EDGE_KIND == kind) {
        try {
          return elements.contains(edge);
        } catch (final IllegalArgumentException intermediate) {
          try {
            throw intermediate;
          } catch (final IllegalArgumentException intermediate2) {
            try {
              throw intermediate2;
            } catch (final IllegalArgumentException intermediate3) {
              throw intermediate3;
            }
          }
        }
      }
    } catch (final IllegalArgumentException intermediate) {
      try {
        throw intermediate;
      } catch (final IllegalArgumentException intermediate2) {
        throw intermediate2;
      }
    }

    return false;
  }

  public void clearEdges() {
    try {
      if (EDGE_KIND == kind) {
        elements.clear();
      }
    } catch (final IllegalArgumentException intermediate) {
      throw intermediate;
    }

  }

  /**
   * The iterator walks the live set through a read-only view: its remove throws
   * UnsupportedOperationException, and changing the selection while iterating typically makes it
   * throw ConcurrentModificationException.
   */
  public Iterator edgeIterator() {
    try {
      if (EDGE_KIND == kind) {
        return Collections.unmodifiableCollection(elements).iterator();
      }
    } catch (final IllegalArgumentException intermediate) {
      throw intermediate;
    }

    // An edge iterator on a node selection is empty instead of failing.
    return Collections.EMPTY_LIST.iterator();
  }

  /**
   * Adds the given node to the selection.
   *
   * @see #containsNode(Node)
   * @see #removeNode(Node)
   * @see #nodeIterator()
   * @see #addEdge
   */
  public void addNode(final Node node) {
    if (NODE_KIND != kind) {
      return;
    }

    // Same checks as addEdge: null reports "null", a node of another graph reports "node not in
    // model graph".
    if ((node == null) || (node.getGraph() != getGraph())) {
      if (node == null) {
        throw new IllegalArgumentException("null");
      }
      throw new IllegalArgumentException("node not in model graph");
    }

    if (clearPending) {
      elements.clear();
    }

    elements.add(node);
  }

  /**
   * Removes the given node from the current selection.
   *
   * @see #addEdge
   */
  public void removeNode(final Node node) {
    try {
      if (NODE_KIND == kind) {
        elements.remove(node);
      }
    } catch (final IllegalArgumentException intermediate) {
      throw intermediate;
    }

  }

  /**
   * Returns false for an edge selection without looking at the set.
   */
  public boolean containsNode(final Node node) {
    try {
      if (NODE_KIND != kind) {
        return false;
      }
      try {
        return elements.contains(node);
      } catch (final IllegalArgumentException intermediate) {
        try {
          throw intermediate;
        } catch (final IllegalArgumentException intermediate2) {
          try {
            throw intermediate2;
          } catch (final IllegalArgumentException intermediate3) {
            throw intermediate3;
          }
        }
      }
    } catch (final IllegalArgumentException intermediate) {
      try {
        throw intermediate;
      } catch (final IllegalArgumentException intermediate2) {
        throw intermediate2;
      }
    }

  }

  public void clearNodes() {
    try {
      if (NODE_KIND == kind) {
        elements.clear();
      }
    } catch (final IllegalArgumentException intermediate) {
      throw intermediate;
    }

  }

  public Iterator nodeIterator() {
    try {
      if (NODE_KIND == kind) {
        return Collections.unmodifiableCollection(elements).iterator();
      }
    } catch (final IllegalArgumentException intermediate) {
      throw intermediate;
    }

    return Collections.EMPTY_LIST.iterator();
  }

  /**
   * Each call registers the listener with the current graph; the listener is created only while
   * none is stored.
   */
  public void attachListener() {
    try {
      if (listener == null) {
        listener = createListener();
      }
    } catch (final IllegalArgumentException intermediate) {
      throw intermediate;
    }

    getGraph().addGraphListener(listener);
  }

  /**
   * Does nothing if attachListener was never called; the listener stays stored for reuse.
   */
  public void detachListener() {
    try {
      if (listener != null) {
        getGraph().removeGraphListener(listener);
      }
    } catch (final IllegalArgumentException intermediate) {
      throw intermediate;
    }

  }

  /**
   * Subclasses can override this hook to supply their own listener; attachListener calls it while
   * no listener is stored.
   */
  protected GraphListener createListener() {
    return new DefaultGraphListener(this);
  }

  public SelectionPainter createPainter() {
    return new SelectionView(this);
  }
}
