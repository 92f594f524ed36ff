package app.player

/** Hears a playback start, stop and end. */
interface PlaybackListener {
    fun onStarted()

    fun onStopped()

    fun onEnded()
}
