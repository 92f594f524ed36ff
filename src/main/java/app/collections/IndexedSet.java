/*
 * Abstract mutable set whose final size() returns the subclass's getSize(), so subclasses report
 * size only through getSize.
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class IndexedSet extends AbstractSet implements Set, KMutableSet {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
