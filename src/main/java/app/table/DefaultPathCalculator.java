package app.table;

/** The path calculator of the default edge configuration. */
class DefaultPathCalculator implements PathCalculator {
}
