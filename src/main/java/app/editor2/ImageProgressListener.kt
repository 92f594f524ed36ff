package app.editor2

import app.zoom.InProgress

/**
 * Reports an image export's progress (0..1) when reportProgress is set; with a light version to
 * follow, the main image fills the first half.
 */
class ImageProgressListener(
    private val reportProgress: Boolean,
    private val viewModel: MediaRenderViewModel,
    private val withLightVersion: Boolean,
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        if (!reportProgress) return
        val p = progress.coerceIn(0f, 1f)
        viewModel.progressState.value = InProgress(if (withLightVersion) p / 2f else p)
    }
}
