package app.table;

/**
 * A {@link Selectable} that handles {@link SelectionEvent}s.
 *
 * @see Selectable
 */
public interface SelectionHandler extends Selectable {
  /**
   * Handles the given event.
   * @param event the event to handle
   */
  void onSelectionChanged(SelectionEvent event);
}
