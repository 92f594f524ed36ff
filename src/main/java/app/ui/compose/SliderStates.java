/*
 * Creates five MutableState holders through Y.d_2.N with the Y.S.D policy: 10, 30 and 60 for
 * start, mid and end, and 0 for both offsets.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class SliderStates {
    public final MutableState startValue;
    public final MutableState midValue;
    public final MutableState endValue;
    public final MutableState offsetX;
    public final MutableState offsetY;

    public SliderStates() {
        Float startValue = 10.0f;
        SnapshotMutationPolicy hashCode = Y.S.D;
        this.startValue = Y.d_2.N(startValue, hashCode);
        this.midValue = Y.d_2.N(30.0f, hashCode);
        this.endValue = Y.d_2.N(60.0f, hashCode);
        Float offsetX = 0f;
        this.offsetX = Y.d_2.N(offsetX, hashCode);
        // Both offsets start from the same boxed zero but are separate states.
        this.offsetY = Y.d_2.N(offsetX , hashCode);
    }
}
