package app.editor2

import app.zoom.InProgress

/**
 * Reports export progress (0..1) of the main file into the view model's progressState; when a
 * light version follows, the main file fills the first half. In the (reportProgress, viewModel)
 * form it reports the light image of an image export, only when reportProgress is set.
 */
class ProgressListener private constructor(
    private val viewModel: MediaRenderViewModel,
    private val withLightVersion: Boolean,
    private val report: Boolean,
    private val lightImage: Boolean,
) : (Float) -> Unit {
    constructor(viewModel: MediaRenderViewModel, withLightVersion: Boolean) : this(viewModel, withLightVersion, true, false)

    constructor(reportProgress: Boolean, viewModel: MediaRenderViewModel) : this(viewModel, true, reportProgress, true)

    override fun invoke(progress: Float) {
        if (!report) return
        val p = progress.coerceIn(0f, 1f)
        viewModel.progressState.value = InProgress(
            when {
                lightImage -> 0.5f + p / 2f
                withLightVersion -> p / 2f
                else -> p
            }
        )
    }
}
