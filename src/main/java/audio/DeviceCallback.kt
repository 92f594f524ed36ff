/*
 * Keeps a SessionRenderer's audio capabilities current as output devices are connected and
 * disconnected. Both callbacks rebuild the capabilities from the owner's host Context, its audio
 * attributes (AudioAttributes.DEFAULT when unset) and the routed device, then pass them to
 * setAudioFormat.
 */
package audio

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.audio.AudioCapabilities
import render3.SessionRenderer

/**
 * Re-reads the audio capabilities when output devices come or go (API 23); a removed device that
 * playback was routed to is forgotten first.
 */
@OptIn(UnstableApi::class)
class DeviceCallback(private val owner: SessionRenderer) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        owner.setAudioFormat(currentCapabilities())
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        val routed = owner.frames as RoutedDevice?
        if (routed != null && removedDevices != null && removedDevices.any { it == routed.device }) {
            // frames holds the RoutedDevice while playback is pinned to one device. Clearing it
            // before the recompute below keeps the departed device out of the capability query.
            owner.frames = null
        }
        owner.setAudioFormat(currentCapabilities())
    }

    private fun currentCapabilities(): AudioCapabilities = AudioCapabilities.getCapabilities(
        owner.host as Context,
        owner.state as AudioAttributes? ?: AudioAttributes.DEFAULT,
        (owner.frames as RoutedDevice?)?.device,
    )
}
