/*
 * Cleanup half of a disposable effect for a video player. It keeps the uri for logging, the
 * lifecycle owner and observer it must detach, and the state that may hold an ExoPlayer.
 */
package app.ui.compose;

import android.net.Uri;
import android.util.Log;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

import app.permissions.EventObserver;

public final class VideoPlayerEffect2 implements DisposableEffectResult {
    public final Uri uri;
    public final androidx.lifecycle.LifecycleOwner owner;
    public final EventObserver observer;
    public final androidx.compose.runtime.MutableState playerState;

    public VideoPlayerEffect2(Uri uri, androidx.lifecycle.LifecycleOwner lifecycleOwner, EventObserver observer, androidx.compose.runtime.MutableState playerState) {
        this.uri = uri;
        this.owner = lifecycleOwner;
        this.observer = observer;
        this.playerState = playerState;
    }

    /**
     * Removes the lifecycle observer first, then releases the player if one is set.
     */
    @Override
    public final void dispose() {
        Log.d("VideoPlayer", "VideoPlayer: disposing videouri " + this.uri);
        this.owner.getLifecycle().removeObserver(this.observer);
        // The player is read from the state at dispose time, so the one stored last is released; a
        // null state value skips the release.
        ExoPlayer player = (ExoPlayer) this.playerState.getValue();
        if (player != null) {
            player.release();
        }
    }
}
