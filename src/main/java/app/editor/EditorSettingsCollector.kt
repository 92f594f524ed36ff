/*
 * Feeds the settings value, the current one and then each distinct change, to the collector built
 * by collectSettingsOnIo, until cancelled.
 */
package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.EditorSettingsCollector(
    settings: MutableState<*>,
    viewModel: OddyEditorVM
) {
    snapshotFlow { settings.value }
        .collect(collectSettingsOnIo(viewModel))
}
