/*
 * Three steps over a Config: its bounds, its margins, and applying a layout to it.
 */
package app.draw;

import a.geom.Margins;
import app.table.Config;

import java.awt.geom.Rectangle2D;

/**
 * Each method works on the config passed in rather than on state of its own.
 */
public interface LayoutRules
{
    Rectangle2D computeBounds(Config config);

    Margins computeRect(Config config);

    void applyLayout(Config config);
}
