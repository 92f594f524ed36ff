/*
 * Subclass of IntermediateBase; both constructors call super(0) and ignore their int argument.
 */
package app.collections;

public class SpecificBase extends IntermediateBase {
    public SpecificBase() {
        super(0);
    }

    public SpecificBase(int i) {
        super(0);
    }
}
