/*
 * Contract for showing or hiding handles and for reading their bounds and margin rectangle.
 */
package app.draw;

import a.geom.Margins;

import java.awt.geom.Rectangle2D;

public interface HandleSupport
{
    void setHandlesVisible(boolean visible);
    boolean isHandlesVisible();
    Rectangle2D getHandleBounds();
    void setHandleRect(Margins rect);
    Margins getHandleRect();
}
