package app.table;

/** A part of the view that paints one element. */
abstract class ViewPart implements Selectable {
}
