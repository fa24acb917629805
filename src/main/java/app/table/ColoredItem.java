/*
 * Setting a colour and flagging dirty are separate calls here.
 */
package app.table;

import java.awt.Color;

/** An item with a colour, marked dirty when it changes. */
public interface ColoredItem {
    Color getColor();

    void setColor(Color color);

    void setDirty(boolean dirty);
}
