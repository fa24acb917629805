/*
 * SelectionPainter.showPopup asks it for a menu, and a null answer shows nothing.
 */
package app.table;

import javax.swing.JPopupMenu;

/** Makes the popup menu for a node or edge. */
public interface PopupHandler {
    JPopupMenu createPopup(Object node, Object edge);
}
