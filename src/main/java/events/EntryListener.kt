package events

/** Hears what a video sink reports (media3's VideoSink.Listener). */
interface EntryListener {
    /** Processing failed. */
    fun onEvent(event: ErrorEvent)

    /** The size of the output frames changed. */
    fun onSizeChanged(width: Int, height: Int)
}
