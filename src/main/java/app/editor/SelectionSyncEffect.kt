package app.editor

import androidx.compose.runtime.MutableState
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched once by the editor screen: keeps selection equal to the elements stage's selection. */
class SelectionSyncEffect(
    private val selection: MutableState<*>,
    private val viewModel: OddyEditorVM,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.editorState.collect { state ->
            (selection as MutableState<Any?>).value = state.selectedItem
        }
    }
}
