package app.editor

import androidx.compose.runtime.MutableState
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched once by the editor screen: follows the saved tool tab (EditorSettingsCollector). */
class SavedStateEffect(
    private val savedState: MutableState<*>,
    private val viewModel: OddyEditorVM,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.EditorSettingsCollector(savedState, viewModel)
    }
}
