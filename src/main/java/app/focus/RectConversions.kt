package app.focus

import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.geometry.Rect

/** Conversions between Compose and Android rectangles. */
object RectConversions {
    /** The Android Rect of [rect], its edges truncated to ints. */
    @JvmStatic
    fun toAndroidRect(rect: Rect): android.graphics.Rect = rect.toAndroidRect()
}
