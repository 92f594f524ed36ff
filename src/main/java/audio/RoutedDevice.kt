package audio

import android.media.AudioDeviceInfo

/** The audio device that playback is routed to. */
class RoutedDevice(@JvmField val device: AudioDeviceInfo)
