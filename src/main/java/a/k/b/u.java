package a.k.b;

/** The layout rules role; the same thing as {@link app.draw.u}. */
public interface u extends app.draw.u {
}
