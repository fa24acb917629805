/*
 * Holds a frame as four doubles plus a caption, which is also its content. The frame is served as
 * a fresh Rectangle2D, as an integer rectangle merged into bounds, and as four doubles on a
 * stream.
 */
package app.table;

import app.draw.HandleSupport;
import app.view.NodeRealizer;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** A node realizer: a frame with a caption. */
public class Config implements NodeRealizer, NodeView {
    /** A flag the code tests; nothing sets it. */
    public static boolean enabled;
    protected double x;
    protected double y;
    protected double width;
    protected double height;
    protected GraphView view;
    private Caption caption;

    public Config() {
    }

    /**
     * Shares the other's Caption object and leaves view null.
     */
    public Config(Config other) {
        x = other.x;
        y = other.y;
        width = other.width;
        height = other.height;
        caption = other.caption;
    }

    public void setFrame(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setBounds(Rectangle2D r) {
        setFrame(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public Rectangle2D.Double getBounds() {
        // A new rectangle each call, so changing it does not move the realizer.
        return new Rectangle2D.Double(x, y, width, height);
    }

    public Caption getCaption() {
        return caption;
    }

    public void setCaption(Caption caption) {
        this.caption = caption;
    }

    public Object getContent() {
        return caption;
    }

    /** Asks the view, when set, to update. */
    public void invalidate() {
        if (view != null) {
            view.updateView();
        }
    }

    /** A plain realizer has no handles. */
    public HandleSupport getHandles() {
        return null;
    }

    public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Java evaluates arguments left to right, so the doubles come back in the x, y, width,
        // height order writeObject uses; the caption is not stored.
        setFrame(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
    }

    public void writeObject(ObjectOutputStream out) throws IOException {
        out.writeDouble(x);
        out.writeDouble(y);
        out.writeDouble(width);
        out.writeDouble(height);
    }

    public void addBounds(Rectangle r) {
        // getBounds() rounds outward to ints, so (20.5, 20, 120, 30) becomes (20, 20, 121, 30);
        // when r has a negative size, Rectangle.add copies the argument.
        r.add(getBounds().getBounds());
    }
}
