package app.editor.ui

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** The colour filter tinting with color in blend mode 5 (source-in), or source-over otherwise. */
fun ColorFilterValue(color: Color, blendMode: Int, platformFilter: android.graphics.ColorFilter?): ColorFilter =
    BlendModeColorFilter(color, if (blendMode == 5) BlendMode.SrcIn else BlendMode.SrcOver)
