/*
 * Re-invokes UiComponents.tintedSurface with the stored content, contentColor and defaults,
 * discarding the int passed to invoke.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import Y.d_2;
import androidx.compose.runtime.Composer;

import pe.t_2;

public final class TimedLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final long contentColor;
    public final Function0 content;

    public TimedLambda(Function0 noArgAction, long j, int i, int i2) {
        this.content = noArgAction;
        this.contentColor = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed gets its lowest bit set before d_2.a0, so 2 becomes 3, while defaults is passed
        // as is.
        UiComponents.tintedSurface(this.content, this.contentColor, (Composer) obj, d_2.a0(this.changed | 1), this.defaults);
        return t_2.a;
    }
}
