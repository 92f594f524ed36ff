package app.editor.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Toolbar button of another toolbar style; drawn like SegmentChip. */
@Composable
fun LabeledChip(
    icon: Int,
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    SegmentChip(modifier = modifier, text = text, icon = icon, selected = selected, onClick = onClick)
}
