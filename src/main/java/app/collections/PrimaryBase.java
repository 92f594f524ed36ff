/*
 * An empty class with two constructors that do nothing; the int argument is discarded.
 */
package app.collections;

public class PrimaryBase {
    public PrimaryBase() {
    }

    public PrimaryBase(int i) {
    }
}
