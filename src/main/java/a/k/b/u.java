package a.k.b;

/** The layout rules role; the same thing as {@link app.draw.LayoutRules}. */
public interface u extends app.draw.LayoutRules {
}
