package app.ui.compose

import androidx.compose.ui.graphics.Color

/**
 * Only the border colour may be null; the other three are required.
 */
data class SliderAppearance(
    val sliderBackgroundColor: Color,
    val sliderBorderColor: Color?,
    val sliderActiveColor: Color,
    val sliderContentColor: Color
) {
    companion object {
        /** The same from raw packed colours (the form Java callers hold); a null border stays null. */
        @JvmStatic
        fun of(sliderBackgroundColor: Long, sliderBorderColor: Long?, sliderActiveColor: Long, sliderContentColor: Long) =
            SliderAppearance(
                Color(sliderBackgroundColor.toULong()),
                sliderBorderColor?.let { Color(it.toULong()) },
                Color(sliderActiveColor.toULong()),
                Color(sliderContentColor.toULong()),
            )
    }
}
