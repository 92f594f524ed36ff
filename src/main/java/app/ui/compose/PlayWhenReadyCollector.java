/*
 * Flow collector that handles each emitted Boolean in one of two ways chosen by mode. Mode 0
 * passes it to the ExoPlayer held in playerState as its play-when-ready flag, and any other mode
 * stores it in the state itself. emit returns Unit without suspending.
 */
package app.ui.compose;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PlayWhenReadyCollector implements FlowCollector {
    public final int mode;
    public final androidx.compose.runtime.MutableState playerState;

    public PlayWhenReadyCollector(androidx.compose.runtime.MutableState mutableStateOf, int mode) {
        this.mode = mode;
        this.playerState = mutableStateOf;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState mutableStateOf = this.playerState;
        switch (this.mode) {
            case 0:
                boolean playWhenReady = ((Boolean) obj).booleanValue();
                androidx.compose.runtime.ProvidableCompositionLocal local = VideoPlayerKt.getVideoPlayerLocal();
                androidx.media3.common.Player player = (ExoPlayer) mutableStateOf.getValue();
                // Until a player has been stored the state is null, and the value is dropped.
                if (player != null) {
                    player.setPlayWhenReady(playWhenReady);
                }
                return unit;
            default:
                Boolean value = (Boolean) obj;
                // Unboxing makes a null emission fail with NullPointerException before the state
                // changes.
                value.booleanValue();
                mutableStateOf.setValue(value);
                return unit;
        }
    }
}
