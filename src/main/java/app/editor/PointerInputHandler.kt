package app.editor

import androidx.compose.ui.input.pointer.PointerInputScope
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlin.coroutines.Continuation

/** Pointer input of the editor's column: a tap outside the stages clears the selection. */
class PointerInputHandler(
    private val viewModel: OddyEditorVM,
    continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        EditorRefreshJob(scope, viewModel)
    }
}
