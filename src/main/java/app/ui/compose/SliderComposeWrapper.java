/*
 * Stores a Modifier, a min and max, a start and end, and a change callback. When invoked with a
 * Composer, it calls PageUiKt.ProgressBar with them. The flags passed on are changed with its low
 * bit set, run through Y.d_2.a0, and the Integer argument is only cast.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderComposeWrapper implements Function2 {
    public final androidx.compose.ui.Modifier composer;
    public final float min;
    public final float max;
    public final float start;
    public final float end;
    public final Function1 onChange;
    public final int changed;

    public SliderComposeWrapper(
            androidx.compose.ui.Modifier $composer,
            float min,
            float max,
            float videoStart,
            float videoEnd,
            Function1 periodicCallback, int $changed) {
        super();
        this.composer = $composer;
        this.min = min;
        this.max = max;
        // videoStart and videoEnd become start and end, and reach ProgressBar after min and max in
        // that order.
        this.start = videoStart;
        this.end = videoEnd;
        this.onChange = periodicCallback;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        PageUiKt.ProgressBar(this.composer, this.min, this.max, this.start, this.end, this.onChange, composer, Y.d_2.a0(this.changed | 1));
        return Unit.INSTANCE;
    }
}
