package app.table;

/** Token that lets a part factory be built. */
class PartFactoryAccess {
}
