/*
 * Re-invokes UiComponents.homeTitleBar with the title, toggle, visible flag, trailing Integer and
 * verticalPadding captured at construction; the int passed to invoke is discarded.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import Y.d_2;
import androidx.compose.runtime.Composer;

import pe.t_2;

public final class ToggleSectionLambda implements Function2 {
    public final int changed;
    public final Function0 title;
    public final Function0 toggle;
    /**
     * May be null; it is handed to homeTitleBar without a check.
     */
    public final Integer trailing;
    public final long verticalPadding;
    public final boolean visible;

    public ToggleSectionLambda(Function0 noArgAction, Function0 noArgAction2, boolean z, Integer num, long j, int i) {
        this.title = noArgAction;
        this.toggle = noArgAction2;
        this.visible = z;
        this.trailing = num;
        this.verticalPadding = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed is ORed with 1 before d_2.a0, so 0 becomes 1.
        UiComponents.homeTitleBar(this.title, this.toggle, this.visible, this.trailing, this.verticalPadding, (Composer) obj, d_2.a0(this.changed | 1));
        return t_2.a;
    }
}
