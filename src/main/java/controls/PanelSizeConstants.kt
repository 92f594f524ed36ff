package controls

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PanelSizeConstants {
    /** Height of the editor's control panel. */
    val DefaultPanelHeight: Dp = app.editor.DefaultPanelHeight.dp
}
