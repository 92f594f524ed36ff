package app.editor.bottom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Layout of the editor's bottom panel for a toolbar style. */
data class BottomPanelConfig(
    val showDuration: Boolean = false,
    val showTopDivider: Boolean = false,
    val showHideButton: Boolean = false,
    val showSaveButton: Boolean = false,
    val showCopyButton: Boolean = false,
    val showDuplicateButton: Boolean = false,
    val verticalAlignment: Alignment.Vertical = Alignment.Bottom,
    val panelBackground: Color = Color.Unspecified,
    val panelPaddingValues: PaddingValues = PaddingValues(0.dp),
    val buttonsHorizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceEvenly,
)
