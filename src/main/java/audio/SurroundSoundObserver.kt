/*
 * Refreshes a SessionRenderer's audio capabilities whenever the watched settings uri changes.
 * Registration happens in the constructor, without notifications for descendant uris, so the
 * observer is live as soon as it exists, and callbacks continue until unregister is called.
 */
package audio

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.audio.AudioCapabilities
import render3.SessionRenderer

/**
 * Watches the external surround sound setting ([uri]) and re-reads the audio capabilities when it
 * changes; it registers itself on creation.
 */
@OptIn(UnstableApi::class)
class SurroundSoundObserver(
    private val owner: SessionRenderer,
    handler: Handler,
    private val resolver: ContentResolver,
    private val uri: Uri,
) : ContentObserver(handler) {

    init {
        resolver.registerContentObserver(uri, false, this)
    }

    override fun onChange(selfChange: Boolean) {
        // The capabilities are rebuilt the same way as in DeviceCallback: host Context, then audio
        // attributes or DEFAULT, then the routed device if there is one.
        owner.setAudioFormat(
            AudioCapabilities.getCapabilities(
                owner.host as Context,
                owner.state as AudioAttributes? ?: AudioAttributes.DEFAULT,
                (owner.frames as RoutedDevice?)?.device,
            ),
        )
    }

    fun unregister() {
        resolver.unregisterContentObserver(this)
    }
}
