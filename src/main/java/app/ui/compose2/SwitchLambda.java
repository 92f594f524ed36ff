/*
 * Re-invokes UiComponents.togglePreview with the content, title, enabled and highlight values
 * captured at construction, ignoring the int passed to invoke.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import Y.d_2;
import androidx.compose.runtime.Composer;

import pe.t_2;

public final class SwitchLambda implements Function2 {
    public final int changed;
    public final int changed1;
    public final Function0 content;
    public final boolean enabled;
    public final boolean highlight;
    public final Function0 title;

    public SwitchLambda(Function0 noArgAction, Function0 noArgAction2, boolean z, boolean z2, int i, int i2) {
        this.content = noArgAction;
        this.title = noArgAction2;
        this.enabled = z;
        this.highlight = z2;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only changed is ORed with 1 and passed through d_2.a0, so 4 becomes 5; changed1 goes
        // through untouched as the last argument.
        UiComponents.togglePreview(this.content, this.title, this.enabled, this.highlight, (Composer) obj, d_2.a0(this.changed | 1), this.changed1);
        return t_2.a;
    }
}
