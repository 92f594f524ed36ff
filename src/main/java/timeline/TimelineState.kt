package timeline

import playback.PlaybackConfig

/** The preview timeline: how it plays and whether it is playing. */
data class TimelineState(val config: PlaybackConfig, val playing: Boolean)
