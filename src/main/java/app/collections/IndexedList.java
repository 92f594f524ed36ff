package app.collections;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

/**
 * Subclasses supply removeAt and getSize; size() is final and always returns getSize.
 */
public abstract class IndexedList extends AbstractList implements List, KMutableList {
    public abstract Object removeAt(int i);

    public abstract int getSize();

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
