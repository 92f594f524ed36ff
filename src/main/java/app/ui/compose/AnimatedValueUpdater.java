/*
 * Coroutine step that stores a float read from a packed value in a shared MutableState. For a
 * positive width, it scales that float to a 0..1 fraction of the layout width and passes the Float
 * to onUpdate. invoke builds a fresh instance, stores the packed argument and runs invokeSuspend
 * at once, always returning pe.t_2.a.
 */
package app.ui.compose;

public final class AnimatedValueUpdater extends we.i implements kotlin.jvm.functions.Function3 {
    /**
     * Despite the name, holds the packed value given to invoke, and invokeSuspend reads a float
     * out of it.
     */
    public long lastFrameTime;

    public final kotlin.jvm.functions.Function1 onUpdate;
    public final androidx.compose.ui.input.pointer.PointerInputScope layout;

    public final androidx.compose.runtime.MutableState value;

    public AnimatedValueUpdater(androidx.compose.ui.input.pointer.PointerInputScope sliderLayout, kotlin.jvm.functions.Function1 oneArgFunction, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super( 3, continuation);
        this.onUpdate = oneArgFunction;
        this.layout = sliderLayout;
        this.value = mutableState;
    }

    @Override
    public final Object invoke(Object scrollScope, Object densityFactor, Object continuation) {
        Object scope = scrollScope;
        long j = helpers.ComposeHelper.packedOffset(densityFactor);
        kotlin.jvm.functions.Function1 oneArgFunction = onUpdate;
        // A new instance is made on each call, so each run gets its own lastFrameTime and
        // continuation while sharing the layout, callback and state.
        AnimatedValueUpdater sliderLayout = new AnimatedValueUpdater(layout, oneArgFunction, value, (kotlin.coroutines.Continuation) continuation);
        sliderLayout.lastFrameTime = j;
        Object unit = pe.t_2.a;
        sliderLayout.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = ve.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        float f = r0.C_2Kt.d(androidx.compose.ui.geometry.Offset.Companion, this.lastFrameTime);
        androidx.compose.runtime.ProvidableCompositionLocal badgeStyle = ComposeWidgetsKt.getLocalBadgeStyle();
        Float f2 = Float.valueOf(f);
        androidx.compose.runtime.MutableState state = this.value;
        state.setValue(f2);
        // The value is bounded to [0, width] before dividing. With width 200, a value of 250 gives
        // 1.0, -10 gives 0.0 and 50 gives 0.25.
        float current = ((Number) state.getValue()).floatValue();
        // The packed layout size keeps the width in its upper 32 bits.
        float floatValue = Float.max(0.0f, Float.min(current, (int) (helpers.ComposeHelper.packedSize(layout) >> 32))) / (int) (helpers.ComposeHelper.packedSize(this.layout) >> 32);
        Float f5 = new Float(floatValue);
        this.onUpdate.invoke(f5);
        return pe.t_2.a;
    }
}
