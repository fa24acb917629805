/*
 * rules is static, so one setting holds for every caller; each createCollapseIcon call builds a
 * new MinusIcon.
 */
package app.draw;

import javax.swing.Icon;

/** Holds the layout rules Figures use, and hands out the collapse icon. */
public class LayoutSupport {
    /** The layout rules; null means no layout. */
    public static LayoutRules rules;

    public static Icon createCollapseIcon() {
        return new MinusIcon();
    }
}
