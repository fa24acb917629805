package app.table;

/**
 * Immutable pair of a {@link BaseMapper} and a {@link NodeEntry}.
 */
final class ObjectPair {

    /**
     * The fields are final and there are no setters, so the pair never changes, though the objects
     * it refers to may.
     */
    private final BaseMapper first;
    private final NodeEntry second;

    public ObjectPair(BaseMapper link, NodeEntry node) {
        first = link;
        second = node;
    }

    /**
     * Gets the first object.
     */
    public BaseMapper getFirst() {
        return first;
    }

    /**
     * Gets the second object.
     */
    public NodeEntry getSecond() {
        return second;
    }

}
