package app.table;

/** A role an edge view configuration component can play. */
public interface fb {
}
