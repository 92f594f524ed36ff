/*
 * Captures the arguments of a com.facebook.imageutils.c_2.c call so it can be replayed as a
 * Function2 of a Composer and a changed int. These are a modifier, two Function1 callbacks, the
 * interactive flag, a StageView, a radius and a State.
 */
package app.ui.compose;

import app.stage.StageView;

public final class StageOverlayContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onSelectionChanged;
    public final kotlin.jvm.functions.Function1 onInvalidate;
    public final boolean interactive;
    public final StageView stageView;
    public final float radius;
    public final androidx.compose.runtime.State stateDelegate;
    /**
     * Incoming flags; invoke sets their lowest bit and passes them through Y.d_2.a0, while
     * defaults goes on unchanged.
     */
    public final int changedFlags;
    public final int defaults;

    public StageOverlayContent(androidx.compose.ui.Modifier modifier2, kotlin.jvm.functions.Function1 onSelectionChanged, kotlin.jvm.functions.Function1 onInvalidate, boolean interactive, StageView stageView, float f, androidx.compose.runtime.State stateDelegate, int changedFlags, int defaults) {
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

    /**
     * The changed argument is unboxed and ignored, and the result is always pe.t_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Number) changed).intValue();
        int intValue2 = Y.d_2.a0(changedFlags | 1);
        com.facebook.imageutils.c_2.c(modifier, onSelectionChanged, onInvalidate, interactive, stageView, radius, stateDelegate, (androidx.compose.runtime.Composer) obj, intValue2, defaults);
        return pe.t_2.a;
    }
}
