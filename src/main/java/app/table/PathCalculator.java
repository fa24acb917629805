package app.table;

/** The path calculator role of an edge view configuration; each configuration needs one. */
public interface PathCalculator {
}
