/*
 * Every tap in the given pointer input scope makes the view model restore the result onto the
 * stage.
 */
package app.editor

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.garlero.sidebyside.ui.editor.OddyEditorVM

internal suspend fun EditorRefreshJob(scope: PointerInputScope, viewModel: OddyEditorVM) {
    scope.detectTapGestures(onTap = {
        viewModel.restoreResultOnStage()
    })
}
