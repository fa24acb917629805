/*
 * GraphView implements this, and its setZoom repaints at once.
 */
package app.table;

/** Something with a zoom factor. */
interface ZoomControl {
    double getZoom();

    void setZoom(double zoom);
}
