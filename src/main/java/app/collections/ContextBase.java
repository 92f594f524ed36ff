/*
 * Empty base class whose two constructors do nothing; the int is ignored.
 */
package app.collections;

public class ContextBase {
    public ContextBase() {
    }

    public ContextBase(int i) {
    }
}
