package a.k;

/** A role a realizer configuration element can play. */
public interface jw {
}
