package app.material;

import androidx.compose.material3.DrawerState;
import androidx.compose.ui.unit.Density;

/**
 * The density that a drawer's anchors are computed in, which material3 keeps as an internal
 * property of DrawerState (Kotlin code of this package sees the Slot.density extension under
 * that name instead, so the property is reached from here).
 */
final class DrawerDensity {
    private DrawerDensity() {
    }

    static Density get(DrawerState state) {
        return state.getDensity$material3_release();
    }

    static void set(DrawerState state, Density density) {
        state.setDensity$material3_release(density);
    }
}
