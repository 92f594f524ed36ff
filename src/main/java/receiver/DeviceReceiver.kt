package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.audio.AudioCapabilities
import audio.RoutedDevice
import render3.SessionRenderer

/**
 * Re-reads the audio capabilities when an HDMI audio plug event is broadcast (the sticky
 * broadcast delivered on registering is skipped). [kind] tells the registrations apart.
 */
@OptIn(UnstableApi::class)
class DeviceReceiver(private val owner: SessionRenderer, @JvmField val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (isInitialStickyBroadcast) return
        owner.setAudioFormat(
            AudioCapabilities.getCapabilities(
                context,
                owner.state as AudioAttributes? ?: AudioAttributes.DEFAULT,
                (owner.frames as RoutedDevice?)?.device,
            ),
        )
    }
}
