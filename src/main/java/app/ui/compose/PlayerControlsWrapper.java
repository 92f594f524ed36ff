/*
 * Keeps the arguments for ControlButton.render: a Modifier, an int key, Material ButtonColors, a
 * long, and a click action with an enabled flag. When invoked with a Composer, it renders the
 * button with them. The Integer flags argument is only cast; render gets changed with its low bit
 * set, run through Y.d_2.a0, and defaults unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import controls.ControlButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerControlsWrapper implements Function2 {
    public final androidx.compose.ui.Modifier composer;
    public final int key;
    public final androidx.compose.material.ButtonColors modifier;
    public final long position;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public PlayerControlsWrapper(androidx.compose.ui.Modifier composer,
                                 int key,
                                 androidx.compose.material.ButtonColors modifier,
                                 long seekMs,
                                 Function0 onClick,
                                 boolean enabled, int changed, int defaults) {
        super();
        this.composer = composer;
        this.key = key;
        this.modifier = modifier;
        // The constructor's seekMs is stored as position and passed as render's fourth argument.
        this.position = seekMs;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        ControlButton.render(this.composer, this.key, this.modifier, this.position, this.onClick, this.enabled, composer,
                Y.d_2.a0(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
