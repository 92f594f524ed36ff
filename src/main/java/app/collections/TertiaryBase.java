/*
 * Subclass of SecondaryBase; both constructors call super(0) and ignore their int argument.
 */
package app.collections;

public class TertiaryBase extends SecondaryBase {
    public TertiaryBase() {
        super(0);
    }

    public TertiaryBase(int i) {
        super(0);
    }
}
