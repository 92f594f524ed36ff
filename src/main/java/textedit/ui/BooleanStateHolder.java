/*
 * Holds one observable state, starting at false, reachable through two fields that name the same
 * object.
 */
package textedit.ui;

import Y.S;
import Y.d_2;
import androidx.compose.runtime.MutableState;

public final class BooleanStateHolder {
    public final MutableState enabled = d_2.N(false, S.D);
    public final MutableState enabledRef = this.enabled;
}
