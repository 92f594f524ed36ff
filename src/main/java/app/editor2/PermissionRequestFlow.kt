/*
 * Within the view model's scope, passes the helper element, the app context and a callback that
 * forwards to a LambdaDispatcher(5) to H. Right after H returns, it calls onGranted with true.
 */
package app.editor2

import app.editor.bottom.SelectTextAltCoroutine
import app.stage.StageElement
import app.ui.compose.LambdaDispatcher
import com.bumptech.glide.H

class PermissionRequestFlow(
    private val helper: StageElement,
    private val viewModel: MediaRenderViewModel,
    private val onGranted: SelectTextAltCoroutine
) {

    suspend fun run() {
        val after = LambdaDispatcher(5)
        viewModel.run {
            H(helper, appContext) { after(it) }
            onGranted(true)
        }
    }
}
