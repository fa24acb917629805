/*
 * A mutable holder of four double margins in top, left, bottom, right order, the same order the
 * java.awt.Insets constructor uses; the Insets constructor widens its ints to doubles.
 */
package a.geom;

import java.awt.Insets;

/** The four margins of a rectangle. */
public class Margins {
    public double top;
    public double left;
    public double bottom;
    public double right;

    public Margins(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public Margins(Insets insets) {
        this(insets.top, insets.left, insets.bottom, insets.right);
    }
}
