package app.table;

/** The bend handler of the default edge configuration. */
class DefaultBendHandler implements BendHandler {
}
