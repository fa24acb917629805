package app.table;

import java.awt.Color;

/**
 * Fades the color of an item out to full transparency and back to its original color.
 */
class ColorRestorer implements Fadeable {
  private final ColoredItem item;
  private final Color originalColor;
  private final FadeAnimator owner;

  ColorRestorer(FadeAnimator owner, ColoredItem item) {
    this.owner = owner;
    this.item = item;
    // The color is captured at construction, so fadeIn restores this value and not any color set
    // on the item later.
    originalColor = item.getColor();
  }

  public void fadeOut() {
    // Red, green and blue are kept and only the alpha drops to 0. Each change marks the item
    // dirty.
    item.setColor(new Color(originalColor.getRed(), originalColor.getGreen(), originalColor.getBlue(), 0));
    item.setDirty(true);
  }

  public void fadeIn() {
    item.setColor(originalColor);
    item.setDirty(true);
  }
}
