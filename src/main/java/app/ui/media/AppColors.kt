package app.ui.media

import androidx.compose.ui.graphics.Color

/** Fixed colors of the app's menus. */
object AppColors {
    /** The separator between menu entries (drawn at 30% alpha). */
    val dividerColor: Color = Color(0xFF8E8E93)
}
