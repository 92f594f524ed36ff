/*
 * Keeps an offset in a MutableIntState that starts at 0. Each g0 call moves it by a delta taken
 * from j and reports only the change it actually applied.
 */
package app.scroll;

import androidx.compose.runtime.MutableIntState;

public final class FlingOffsetScroller implements C0.a_2 {
    public final int offset;
    public final MutableIntState offsetState = Y.d_2.M(0);

    public FlingOffsetScroller(int i) {
        this.offset = i;
    }

    @Override
    public final long g0(int i, long j) {
        int deltaY = (int) r0.C_2Kt.e(androidx.compose.ui.geometry.Offset.Companion, j);
        MutableIntState mutableIntState = this.offsetState;
        int i2 = mutableIntState.getIntValue() + deltaY;
        int i3 = mutableIntState.getIntValue();
        // The new value comes from u5.a_2.t, given the sum and the bounds -offset and 0. The
        // returned pair is built from the stored value's change, not from the requested delta.
        mutableIntState.setIntValue(u5.a_2.t(i2, -this.offset, 0));
        return f6.a_2.e(0.0f, mutableIntState.getIntValue() - i3);
    }
}
