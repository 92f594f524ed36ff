package app.editor2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The export job the editor launches: runs exportLambda on the view model with the given
 * parameters and completion callback. The continuation argument of the lowered form is not used.
 */
class ExportLambda(
    private val viewModel: MediaRenderViewModel,
    private val params: RenderParams,
    private val onComplete: (Any?) -> Any?,
    private val skipThumbnail: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.exportLambda(scope, params, { result -> onComplete(result) }, skipThumbnail)
    }
}
