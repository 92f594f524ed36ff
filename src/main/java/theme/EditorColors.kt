package theme

import androidx.compose.ui.graphics.Color

/**
 * The editor's theme colours: a null [background] means the material background; [primary] is
 * the accent of the editor's premium banner.
 */
data class EditorColors(val background: Color? = null, val primary: Color = Color(0xFFFFC124))
