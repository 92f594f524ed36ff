package app.focus

import androidx.compose.ui.graphics.toAndroidRect

/** Conversions between Compose and Android rectangles. */
object RectConversions {
    /** The Android Rect of [rect], its edges truncated to ints. */
    @JvmStatic
    fun toAndroidRect(rect: ComposeRect): android.graphics.Rect = rect.toAndroidRect()
}
