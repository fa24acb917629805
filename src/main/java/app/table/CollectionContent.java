package app.table;

/** The content an item collection starts with. */
public class CollectionContent {
}
