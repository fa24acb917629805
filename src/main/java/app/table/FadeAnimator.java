/*
 * Each call wraps the item in a new ColorRestorer tied to this animator.
 */
package app.table;

/** Makes items fade out and in. */
public class FadeAnimator {
    public Fadeable createFadeable(ColoredItem item) {
        return new ColorRestorer(this, item);
    }
}
