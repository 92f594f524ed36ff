package app.stage

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The editor's elements stage and the element selected on it (null when nothing is selected).
 */
data class StageState(
    val stageView: MutableStateFlow<StageView>,
    val selectedItem: StageElement?,
)
