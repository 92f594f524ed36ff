package app.editor

import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.CoroutineScope
import textedit.ui.BooleanStateHolder
import kotlin.coroutines.Continuation

/** Launched once by the editor screen: follows the text editor's open flag (EditorFlowCollector). */
class TextStateSyncEffect(
    private val textState: BooleanStateHolder,
    private val viewModel: OddyEditorVM,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.EditorFlowCollector(textState, viewModel)
    }
}
