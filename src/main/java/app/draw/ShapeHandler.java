/*
 * Computes a Figure's margins from its padding plus its caption height, and its frame from its
 * position and size; applyLayout writes both back, insets first. A config that is not a Figure
 * gets zero margins, its own bounds and no change.
 */
package app.draw;

import a.geom.Margins;
import a.k.jm;
import a.k.kY;
import app.table.Caption;
import app.table.Config;
import java.awt.geom.Rectangle2D;

/** Layout rules for a Figure: insets from its padding and caption, a frame big enough for them. */
public class ShapeHandler implements a.k.b.u, kY, jm {
    /** The padding, with the caption's height added to the top; zero margins for other configs. */
    public Margins computeRect(Config config) {
        if (!(config instanceof Figure)) {
            return new Margins(0, 0, 0, 0);
        }
        Margins rect = ((Figure) config).getPaddingRect();
        Caption caption = config.getCaption();
        if (caption != null) {
            // Example: a top padding of 4 and a caption 16 high give a top margin of 20.
            rect.top += caption.getSize().getHeight();
        }
        return rect;
    }

    /** The frame, grown while snapping is on so that it holds the margins of computeRect. */
    public Rectangle2D computeBounds(Config config) {
        if (!(config instanceof Figure)) {
            return config.getBounds();
        }
        Figure figure = (Figure) config;
        double width = Figure.widthOf(figure);
        double height = Figure.heightOf(figure);
        // Example: margins of 20, 4, 4, 4 need 8 wide and 24 high, so a 120 by 30 frame stays as
        // it is; a caption 40 high would raise the height to 48.
        if (Figure.snapEnabledOf(figure)) {
            Margins rect = computeRect(figure);
            width = Math.max(width, rect.left + rect.right);
            height = Math.max(height, rect.top + rect.bottom);
        }
        return new Rectangle2D.Double(Figure.xOf(figure), Figure.yOf(figure), width, height);
    }

    public void applyLayout(Config config) {
        if (!(config instanceof Figure)) {
            return;
        }
        Figure figure = (Figure) config;
        Margins rect = computeRect(figure);
        Figure.setInsetTop(figure, rect.top);
        Figure.setInsetLeft(figure, rect.left);
        Figure.setInsetBottom(figure, rect.bottom);
        Figure.setInsetRight(figure, rect.right);
        // computeBounds calls computeRect again rather than reading the insets just written.
        Rectangle2D bounds = computeBounds(figure);
        figure.setFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }
}
