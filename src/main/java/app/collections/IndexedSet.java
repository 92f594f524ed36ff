package app.collections;

import java.util.AbstractSet;
import java.util.Set;

import markers.MutableSetMarker;

/**
 * size() is final and always returns the subclass's getSize.
 */
public abstract class IndexedSet extends AbstractSet implements Set, MutableSetMarker {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
