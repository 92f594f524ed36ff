/*
 * In mode 0, returns the boxed flag. Any other mode returns a new mode-0 ValueSupplier holding the
 * same flag, so invoking that result yields the flag.
 */
package textedit.ui;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {

    public final int mode;
    public final boolean value;

    public ValueSupplier(int i, boolean z) {
        this.mode = i;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.value);
            default:
                return new ValueSupplier(0, this.value);
        }
    }
}
