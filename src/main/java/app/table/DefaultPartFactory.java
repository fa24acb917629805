/*
 * Default PartFactory that wraps a node view or an edge view and its content in a NodePart or
 * EdgePart, and returns null for node pairs and for the default part.
 */
package app.table;

class DefaultPartFactory extends PartFactory {

    ViewPart createForNode(NodeView node) {
        return new NodePart(node, node.getContent());
    }

    ViewPart createForNodePair(NodeView first, NodeView second) {
        return null;
    }

    ViewPart createForEdge(EdgeView edge) {
        return new EdgePart(edge, edge.getContent());
    }

    ViewPart createDefault() {
        return null;
    }

    DefaultPartFactory() {
        super(null);
    }
}
