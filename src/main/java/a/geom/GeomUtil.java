/*
 * Unions java.awt rectangles, treating a negative size as empty.
 */
package a.geom;

import java.awt.Rectangle;

/** Geometry helpers. */
public class GeomUtil {
    /** Stores the union of a and b in dest; a rectangle with negative width or height is empty. */
    public static void union(Rectangle a, Rectangle b, Rectangle dest) {
        // Example: a = (0,0,-1,-1) and b = (5,5,10,10) give b; when both are empty, the first
        // branch copies b.
        if (a.width < 0 || a.height < 0) {
            dest.setBounds(b);
        } else if (b.width < 0 || b.height < 0) {
            dest.setBounds(a);
        } else {
            dest.setBounds(a.union(b));
        }
    }
}
