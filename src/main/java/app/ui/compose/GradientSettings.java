/*
 * Holds three observable floats, each a MutableState made with the Y.S.D policy: stroke width 2,
 * radius 10 and angle 315. Only the angle has typed get and set methods.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class GradientSettings {
    public final MutableState strokeWidth;
    public final MutableState radius;
    public final MutableState angle;

    public GradientSettings() {
        SnapshotMutationPolicy emptyMarker = Y.S.D;
        this.strokeWidth = Y.d_2.N(2.0f, emptyMarker);
        this.radius = Y.d_2.N(10.0f, emptyMarker);
        this.angle = Y.d_2.N(315.0f, emptyMarker);
    }

    public final float getAngle() {
        // The state holds a boxed Float, read back through Number.
        return ((Number) angle.getValue()).floatValue();
    }

    public final void setAngle(float f) {
        angle.setValue(Float.valueOf(f));
    }
}
