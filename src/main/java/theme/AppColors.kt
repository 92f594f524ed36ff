package theme

import androidx.compose.ui.graphics.Color

/** The app's text colors: [textColor] for one screen's text, raw; the shared text colors below. */
class AppColors(@JvmField val textColor: Long) {
    companion object {
        /** Primary text: Color.White, raw. */
        @JvmField
        val primaryText: Long = Color.White.value.toLong()

        /** Secondary text: Color.LightGray, raw. */
        @JvmField
        val secondaryText: Long = Color.LightGray.value.toLong()
    }
}
