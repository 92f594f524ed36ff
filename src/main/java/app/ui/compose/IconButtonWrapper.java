/*
 * Holds every argument for ColorPickerKtKt.ColorOption. When invoked as a two-argument function
 * with a Composer and an Integer, it calls ColorOption with those stored values and the given
 * Composer. The stored changed value has its low bit set and is passed through Y.d_2.a0, while
 * defaults is forwarded as is.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model.ColorPalette;

public final class IconButtonWrapper implements Function2 {
    public final androidx.compose.ui.Modifier composer;
    public final ColorPalette icon;
    public final long color;
    public final boolean enabled;
    public final int size;
    public final kotlin.jvm.functions.Function3 onClick;
    public final Function0 onDismiss;
    public final int changed;
    public final int defaults;

    public IconButtonWrapper(
            androidx.compose.ui.Modifier $composer,
            ColorPalette icon,
            long color,
            boolean enabled,
            int scrollBehavior,
            kotlin.jvm.functions.Function3 onClick,
            Function0 onSwipeToDismiss,
            int $changed, int $default) {
        super();
        this.composer = $composer;
        this.icon = icon;
        this.color = color;
        this.enabled = enabled;
        // size takes the constructor's scrollBehavior argument and reaches ColorOption in that
        // same position.
        this.size = scrollBehavior;
        this.onClick = onClick;
        this.onDismiss = onSwipeToDismiss;
        this.changed = $changed;
        this.defaults = $default;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        // The Integer flags argument is only cast. The flags sent on come from changed, so changed
        // 4 becomes 5 before Y.d_2.a0.
        ColorPickerKtKt.ColorOption(this.composer,this.icon, this.color, this.enabled, this.size, this.onClick, this.onDismiss,
                composer, Y.d_2.a0(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
