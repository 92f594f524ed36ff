package app.style

import androidx.compose.ui.graphics.Color

/** Colours of a template item: its background, content and the selection border. */
data class ItemStyle(val background: Color, val content: Color, val selected: Color)
