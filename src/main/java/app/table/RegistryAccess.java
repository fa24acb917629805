package app.table;

/** Token that lets a registry be built from outside its class. */
class RegistryAccess {
}
