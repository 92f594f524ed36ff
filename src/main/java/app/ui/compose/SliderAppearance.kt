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
)
