/*
 * Routes each realizer and label lookup either to a second mapper or to the base graph. The
 * constructor records the nodes and edges the base holds at that moment as keys of two weak maps.
 * Each of the four getters asks the fallback for recorded elements and the base for all others,
 * and also falls back to the base when the fallback throws NullPointerException. getBounds merges
 * both sources: it starts from the fallback's rectangle and grows it by the base realizers of
 * unrecorded elements.
 */
package app.table;

import app.graph.Cursor;
import app.graph.NodeCursor;
import app.view.EdgeLabel;
import app.view.EdgeRealizer;
import app.view.Mapper;
import app.view.NodeLabel;
import app.view.NodeRealizer;
import java.awt.Rectangle;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A mapper that answers for the elements the base graph holds at creation
 * time with another mapper, and for any other elements with the base graph.
 */
final class FallbackMapper implements Mapper {
  /**
   * Used as key sets only: every value put here is null, so lookups go through containsKey; weak
   * keys let recorded elements be collected once nothing else references them.
   */
  private final Map nodeOverrides;
  private final Map edgeOverrides;
  private final BaseMapper base;
  /**
   * Answers for recorded elements; its getBounds result is the rectangle that getBounds here
   * enlarges and returns.
   */
  private final Mapper fallback;

  FallbackMapper(final BaseMapper base, final Mapper fallback) {
    super();
    this.base = base;
    this.fallback = fallback;
    nodeOverrides = new WeakHashMap();

    edgeOverrides = new WeakHashMap();

    final NodeCursor nodes = base.nodes();
    while (nodes.valid()) {
      try {
        nodeOverrides.put(nodes.current(), null);
        nodes.next();
        if (!Config.enabled) {
          continue;
        }

        if (Config.enabled) {
          break;
        }
      } catch (final NullPointerException intermediate) {
        throw intermediate;
      }
    }

    final Cursor edges = base.edges();
    while (edges.valid()) {
      edgeOverrides.put(edges.current(), null);
      edges.next();
      if (Config.enabled) {
        break;
      }
    }

  }

  /**
   * For example, a node present when this mapper was built gets the fallback's realizer, while a
   * node added to the base later gets the base's realizer.
   */
  public NodeRealizer getNodeRealizer(final Object obj) {
    if (nodeOverrides.containsKey(obj)) {
      try {
        return fallback.getNodeRealizer(obj);
      } catch (final NullPointerException intermediate) {
        // A NullPointerException from the fallback counts as having no answer, so the base
        // supplies the realizer instead.
        return base.getNodeRealizer(obj);
      }
    }

    return base.getNodeRealizer(obj);
  }

  public EdgeRealizer getEdgeRealizer(final Object obj) {
    if (edgeOverrides.containsKey(obj)) {
      try {
        return fallback.getEdgeRealizer(obj);
      } catch (final NullPointerException intermediate) {
        return base.getEdgeRealizer(obj);
      }
    }

    return base.getEdgeRealizer(obj);
  }

  public NodeLabel[] getNodeLabels(final Object obj) {
    if (nodeOverrides.containsKey(obj)) {
      try {
        return fallback.getNodeLabels(obj);
      } catch (final NullPointerException intermediate) {
        return base.getNodeLabels(obj);
      }
    }

    return base.getNodeLabels(obj);
  }

  public EdgeLabel[] getEdgeLabels(final Object obj) {
    if (edgeOverrides.containsKey(obj)) {
      try {
        return fallback.getEdgeLabels(obj);
      } catch (final NullPointerException intermediate) {
        return base.getEdgeLabels(obj);
      }
    }

    return base.getEdgeLabels(obj);
  }

  public Rectangle getBounds() {
    // This rectangle is passed to addBounds for each unrecorded element below and then returned.
    final Rectangle r = fallback.getBounds();

    NodeCursor nc = base.nodes();
    // add the bounds of elements that are not overridden
    while (true) {
      if (nc.valid()) {
        try {
          if (Config.enabled) {
            break;
          }
          try {
            // Only nodes unknown at construction pass this test, since the recorded ones are
            // answered by the fallback.
            if (!nodeOverrides.containsKey(nc.current())) {
              base.nodeRealizer(nc.current()).addBounds(r);
            }
          } catch (final NullPointerException intermediate) {
            throw intermediate;
          }
        } catch (final NullPointerException intermediate) {
          try {
            throw intermediate;
          } catch (final NullPointerException intermediate2) {
            throw intermediate2;
          }
        }
      } else {
        break;
      }

      nc.next();
    }

    final Cursor ec = this.base.edges();
    while (ec.valid()) {
      try {
        // Same filter as for nodes: only edges unknown at construction contribute their realizer's
        // bounds.
        if (!edgeOverrides.containsKey(ec.current())) {
          base.edgeRealizer(ec.current()).addBounds(r);
        }
      } catch (final NullPointerException intermediate) {
        throw intermediate;
      }

      ec.next();
      if (Config.enabled) {
        break;
      }
    }

    return r;
  }
}
