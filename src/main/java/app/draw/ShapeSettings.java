/*
 * Accessors for a shape's collapsed flag and its padding and inset margins, implemented by Figure.
 */
package app.draw;

import a.geom.Margins;

/**
 * 折叠状态、内边距（padding）与内缩（inset）的存取接口。
 */
public interface ShapeSettings
{
    boolean isCollapsed();
    void setCollapsed(boolean collapsed);
    void setPaddingRect(Margins rect);
    Margins getPaddingRect();
    void setInsetRect(Margins rect);
    Margins getInsetRect();
}
