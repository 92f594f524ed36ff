/*
 * An empty class with two constructors that do nothing; the int argument is discarded.
 */
package app.collections;

public class CollectionSizes {
    public CollectionSizes() {
    }

    public CollectionSizes(int i) {
    }
}
