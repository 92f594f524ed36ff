package app.editor2

import app.zoom.InProgress

/** Reports the light version's export progress (0..1) as the second half of the whole export. */
class LightProgressListener(private val viewModel: MediaRenderViewModel) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        viewModel.progressState.value = InProgress(0.5f + progress.coerceIn(0f, 1f) / 2f)
    }
}
