package app.table;

/** The bend handler role of an edge view configuration; each configuration needs one. */
public interface BendHandler {
}
