package render

/** A change to a clip queued on the timeline (ClipTimeline.clipMap), applied before the next frame. */
fun interface ClipState {
    fun applyTo(clip: RenderClip)
}
