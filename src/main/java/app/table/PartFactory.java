/*
 * Abstract factory that makes ViewPart objects for a node, a node pair, an edge, or no element;
 * its constructors and abstract methods are package-private, so subclasses can exist only in
 * app.table.
 */
package app.table;

public abstract class PartFactory {

    private PartFactory() {
    }

    abstract ViewPart createForNode(NodeView node);

    abstract ViewPart createForNodePair(NodeView first, NodeView second);

    abstract ViewPart createForEdge(EdgeView edge);

    abstract ViewPart createDefault();

    PartFactory(PartFactoryAccess access) {
        this();
    }
}
