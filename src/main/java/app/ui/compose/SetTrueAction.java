/*
 * Player listener that sets the given state to true when the player reports its first rendered
 * frame; it overrides no other events.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

public final class SetTrueAction implements Player.Listener {
    public final MutableState state;

    public SetTrueAction(MutableState mutableStateOf) {
        super();
        this.state = mutableStateOf;
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.state.setValue(Boolean.TRUE);
    }
}
