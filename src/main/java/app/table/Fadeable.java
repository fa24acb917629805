/*
 * FadeAnimator.createFadeable returns these, built as a ColorRestorer around an item.
 */
package app.table;

/** Something that can fade out and in. */
public interface Fadeable {
    void fadeOut();

    void fadeIn();
}
