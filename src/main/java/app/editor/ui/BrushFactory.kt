package app.editor.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Platform colour filters for Compose colour filters. */
class BrushFactory private constructor() {
    /** The platform filter painting color with blend mode 5 (source-in) or plain source-over. */
    fun createFilter(color: Color, blendMode: Int): android.graphics.ColorFilter =
        PorterDuffColorFilter(color.toArgb(), if (blendMode == 5) PorterDuff.Mode.SRC_IN else PorterDuff.Mode.SRC_OVER)

    companion object {
        @JvmField
        val instance = BrushFactory()
    }
}
