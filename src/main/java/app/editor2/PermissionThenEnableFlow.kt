/*
 * Passes the label, the app context and a callback that forwards to a LambdaDispatcher(5) to H,
 * then calls onGranted(true). Last, it enables rateUsTrigger on the view model. The view model
 * must be an OddyEditorVM, or the cast throws after onGranted has already run.
 */
package app.editor2

import app.editor.bottom.SelectTextCoroutine
import app.stagelabel.StagePathLabel
import app.ui.compose.LambdaDispatcher
import com.bumptech.glide.H
import com.garlero.sidebyside.ui.editor.OddyEditorVM

class PermissionThenEnableFlow(
    private val scope: StagePathLabel,
    private val viewModel: MediaRenderViewModel,
    private val onGranted: SelectTextCoroutine
) {

    suspend fun run() {
        val after = LambdaDispatcher(5)
        viewModel.run {
            H(scope, appContext) { after(it) }
            onGranted(true)
            (viewModel as OddyEditorVM).rateUsTrigger.enable()
        }
    }
}
