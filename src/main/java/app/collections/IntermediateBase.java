/*
 * Subclass of CollectionSizes whose two constructors both call super(0) and ignore the int.
 */
package app.collections;

public class IntermediateBase extends CollectionSizes {
    public IntermediateBase() {
        super(0);
    }

    public IntermediateBase(int i) {
        super(0);
    }
}
