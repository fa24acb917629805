package app.table;

import a.base.ObjectCursor;

/** A cursor over the elements of an item collection. */
public interface CollectionView extends ObjectCursor {
}
