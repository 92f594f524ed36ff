/*
 * Emits the store's enabled value, first the current one and then each change, into the collector
 * from collectOnIo, until cancelled.
 */
package app.editor

import androidx.compose.runtime.snapshotFlow
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.CoroutineScope
import textedit.ui.BooleanStateHolder

internal suspend fun CoroutineScope.EditorFlowCollector(
    store: BooleanStateHolder,
    viewModel: OddyEditorVM
) {
    snapshotFlow { store.enabled.value }
        .collect(collectOnIo(viewModel))
}
