package app.panels

import androidx.compose.runtime.MutableState

/** Callbacks of the editor's tool panel, and its watermark flag and saved tab. */
class ToolPanelActions(
    val watermarkEnabled: MutableState<*>,
    val selectedTab: MutableState<*>,
    val onPhoto: () -> Unit,
    val onMusic: () -> Any?,
    val onText: () -> Unit,
    val onColor: () -> Unit,
    val onGif: () -> Any?,
    val onLogo: () -> Any?,
    val onWatermark: () -> Unit,
)
