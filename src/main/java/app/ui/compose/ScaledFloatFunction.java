/*
 * Maps a Float through v * scale + offset and passes the result to delegate, returning Unit; for
 * example, scale 2 and offset 1 turn 3.0 into 7.0.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaledFloatFunction implements Function1 {
    public final float scale;
    public final Function1 delegate;
    public final float offset;

    public ScaledFloatFunction(Function1 callback, float multiplier, float offset) {
        super();
        this.delegate = callback;
        this.scale = multiplier;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object value) {
        Object boxed;
        float v = (float)(Float)value;
        v = v * this.scale + this.offset;
        boxed = (Float)v;
        delegate.invoke(boxed);
        return Unit.INSTANCE;
    }
}
