package textedit.ui;

import Y.S;
import Y.d_2;
import Y.g0_2;

public final class BooleanStateHolder {
    /**
     * Starts as false.
     */
    public final g0_2 enabled = d_2.N(false, S.D);
    /**
     * This is the same object as enabled, so writes through either are seen by both.
     */
    public final g0_2 enabledRef = this.enabled;
}
