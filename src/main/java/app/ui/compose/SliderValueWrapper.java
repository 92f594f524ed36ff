/*
 * Keeps a Modifier, an int key, a float and a callback. When invoked with a Composer, it calls
 * PageUiKt.PageIndicatorRow with them. The Integer argument is only cast, and changed is sent with
 * its low bit set through Y.d_2.a0.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderValueWrapper implements Function2 {
    public final androidx.compose.ui.Modifier composer;
    public final int changed;
    public final float value;
    public final Function1 onChange;
    public final int key;

    public SliderValueWrapper(
            androidx.compose.ui.Modifier $composer,
            int key,
            float value,
            Function1 playPauseVisible, int $changed) {
        super();
        this.composer = $composer;
        this.key = key;
        this.value = value;
        // The constructor's playPauseVisible is stored as onChange and forwarded as the row's
        // callback.
        this.onChange = playPauseVisible;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        PageUiKt.PageIndicatorRow(this.composer, this.key, this.value, this.onChange, composer, Y.d_2.a0(this.changed | 1));
        return Unit.INSTANCE;
    }
}
