package D6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Controls the colours of the system bars and their icons. */
interface a_2 {

    fun setStatusBarColor(color: Color, darkIcons: Boolean)

    fun setNavigationBarColor(color: Color, darkIcons: Boolean)

    companion object {
        /**
         * Paints both system bars [color] (packed); bit 1 of [defaults] picks dark icons from the
         * colour's luminance instead of [darkIcons] (setSystemBarsColor with its defaults).
         */
        @JvmStatic
        fun a(controller: a_2, color: Long, darkIcons: Boolean, defaults: Int) {
            val barColor = Color(color.toULong())
            val dark = if (defaults and 2 != 0) barColor.luminance() > 0.5f else darkIcons
            controller.setStatusBarColor(barColor, dark)
            controller.setNavigationBarColor(barColor, dark)
        }
    }
}
