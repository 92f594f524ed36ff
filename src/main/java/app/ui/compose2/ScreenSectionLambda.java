package app.ui.compose2;

import De.a_2;
import De.e_2;

import Y.d_2;
import Y.m_2;

import pe.t_2;

/**
 * Restart body chosen by classId: 0 calls iconButton, and any other value calls toggleCard. Both
 * receive the same captured arguments.
 */
public final class ScreenSectionLambda implements e_2 {
    public final int changed;
    public final a_2 buttons;
    public final int modifier;
    public final int classId;

    public ScreenSectionLambda(int i, a_2 noArgAction, int i2, int i3) {
        this.classId = i3;
        this.modifier = i;
        this.buttons = noArgAction;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                m_2 composer = (m_2) obj;
                ((Number) obj2).intValue();
                // The obj2 flags are unboxed but ignored. changed | 1 forces bit 0 before d_2.a0
                // is applied.
                UiComponents.iconButton(this.modifier, this.buttons, composer, d_2.a0(this.changed | 1));
                return t_2.a;
            default:
                m_2 composer2 = (m_2) obj;
                ((Number) obj2).intValue();
                UiComponents.toggleCard(this.modifier, this.buttons, composer2, d_2.a0(this.changed | 1));
                return t_2.a;
        }
    }
}
