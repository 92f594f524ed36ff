/*
 * Re-invokes one of two UiComponents calls with stored arguments, chosen by classId: mode 0 calls
 * iconButton and any other mode calls toggleCard. The int given to invoke is read and discarded,
 * and there is no skip check, so each invoke runs the component.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import Y.d_2;
import androidx.compose.runtime.Composer;

import pe.t_2;

public final class ScreenSectionLambda implements Function2 {
    public final int changed;
    public final Function0 buttons;
    public final int modifier;
    public final int classId;

    public ScreenSectionLambda(int i, Function0 noArgAction, int i2, int i3) {
        this.classId = i3;
        this.modifier = i;
        this.buttons = noArgAction;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored changed value gets its lowest bit set before d_2.a0; for example, 6
                // becomes 7 and 7 stays 7.
                UiComponents.iconButton(this.modifier, this.buttons, composer, d_2.a0(this.changed | 1));
                return t_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                UiComponents.toggleCard(this.modifier, this.buttons, composer2, d_2.a0(this.changed | 1));
                return t_2.a;
        }
    }
}
