package app.table;

/** A node entry of an object pair. */
class NodeEntry {
}
