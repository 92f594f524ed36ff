package graphics

import androidx.compose.ui.graphics.Color

/** Fixed colors of the app's icons, as raw packed values. */
object Colors {
    /** Tint of the confirm (tick) icon: white. */
    @JvmField
    val ICON_TINT: Long = Color.White.value.toLong()
}
