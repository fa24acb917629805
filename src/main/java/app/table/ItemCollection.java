/*
 * An object list whose first element serves as its content, and which can build a view over
 * itself.
 */
package app.table;

import a.base.ObjectList;

public class ItemCollection extends ObjectList {

    public ItemCollection() {
        super();
    }

    public ItemCollection(CollectionView view) {
        super(view);
    }

    /**
     * The cast means the list must start with a CollectionContent element.
     */
    public CollectionContent getContent() {
        return (CollectionContent) first();
    }

    public CollectionView createCollectionView() {
        return new ItemCollectionView(this);
    }
}
