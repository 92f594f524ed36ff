package app.ui.compose;

import app.stage.StageView;

/**
 * Captures every argument of one call so invoke can repeat it with a composer supplied later.
 */
public final class StageOverlayContent implements De.e_2 {
    public final l0.o_2 modifier;
    public final De.c_2 onSelectionChanged;
    public final De.c_2 onInvalidate;
    public final boolean interactive;
    public final StageView stageView;
    public final float radius;
    public final Y.U0_2 stateDelegate;
    public final int changedFlags;
    public final int defaults;

    /**
     * Parameter order must match the fields consumed by invoke. defaults is kept separate from
     * changedFlags.
     */
    public StageOverlayContent(l0.o_2 modifier2, De.c_2 onSelectionChanged, De.c_2 onInvalidate, boolean interactive, StageView stageView, float f, Y.U0_2 stateDelegate, int changedFlags, int defaults) {
        this.modifier = modifier2;
        this.onSelectionChanged = onSelectionChanged;
        this.onInvalidate = onInvalidate;
        this.interactive = interactive;
        this.stageView = stageView;
        this.radius = f;
        this.stateDelegate = stateDelegate;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        // Only changedFlags gets bit 0 forced on, so 6 becomes 7. defaults is passed through
        // unchanged.
        int intValue2 = Y.d_2.a0(changedFlags | 1);
        com.facebook.imageutils.c_2.c(modifier, onSelectionChanged, onInvalidate, interactive, stageView, radius, stateDelegate, (Y.m_2) obj, intValue2, defaults);
        return pe.t_2.a;
    }
}
