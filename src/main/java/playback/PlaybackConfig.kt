package playback

/** How the editor's preview plays: mode 3 loops the whole timeline. */
data class PlaybackConfig(val mode: Int)
