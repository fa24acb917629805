/*
 * Configurable realizer that adds copyFrom, which takes another shape's position, size and caption
 * through setFrame and setCaption.
 */
package app.table;

/** A configurable realizer that can copy another's frame and caption. */
public class ShapeConfig extends ConfigurableRealizer {
    public ShapeConfig() {
    }

    public ShapeConfig(Config other) {
        super(other);
    }

    protected void copyFrom(ShapeConfig other) {
        setFrame(other.x, other.y, other.width, other.height);
        setCaption(other.getCaption());
    }
}
