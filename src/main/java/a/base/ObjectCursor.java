/*
 * Callers loop with ok() as the test and next() as the step.
 */
package a.base;

/** A cursor over a sequence of objects. */
public interface ObjectCursor {
    boolean ok();

    Object current();

    void next();
}
