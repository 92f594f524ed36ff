package app.render

/**
 * Render-thread task that adds clips to the renderer's GL timeline (addClips), queued by
 * ClipListUpdater.
 */
class AddClipsCoroutine(private val renderer: renderer.MediaRenderer, private val clips: List<ClipWrapper>) : Runnable {
    override fun run() {
        addClips(renderer.glExporter, ArrayList(clips))
    }
}
