/*
 * Forwards resultItem and stageIndex to the view model's applyEffect, always passing true.
 */
package app.editor

import app.stage.MediaItem
import com.garlero.sidebyside.ui.editor.OddyEditorVM

internal suspend fun EditorApplyJob(
    viewModel: OddyEditorVM,
    stageIndex: Int,
    resultItem: MediaItem
) {
    viewModel.applyEffect(stageIndex, true, resultItem)
}
