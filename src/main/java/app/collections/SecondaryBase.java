/*
 * Subclass of PrimaryBase; both constructors call super(0) and ignore their int argument.
 */
package app.collections;

public class SecondaryBase extends PrimaryBase {
    public SecondaryBase() {
        super(0);
    }

    public SecondaryBase(int i) {
        super(0);
    }
}
