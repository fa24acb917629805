/*
 * Lets a ListCursor over an ItemCollection be used where a CollectionView is expected.
 */
package app.table;

import a.base.ListCursor;

/** Walks the elements of an item collection. */
class ItemCollectionView extends ListCursor implements CollectionView {
    ItemCollectionView(ItemCollection collection) {
        super(collection);
    }
}
