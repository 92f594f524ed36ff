/*
 * Holds checkToIndex, which throws IndexOutOfBoundsException only when the first argument exceeds
 * the second; equal values such as 5 and 5 pass.
 */
package app.collections;

import app.support.BuildHelpers;

public class IndexChecks {
    public IndexChecks() {
    }

    public static final void checkToIndex(int i, int i2) {
        if (i > i2) {
            throw new IndexOutOfBoundsException(BuildHelpers.buildLongMessage(i, i2, "toIndex (", ") is greater than size (", ")."));
        }
    }

    public IndexChecks(int i) {
    }
}
