package textedit.ui

import app.model.ColorPalette
import app.ui.compose.ColorState

/**
 * A text style preset: the font colour, and optionally a background, a stroke of [strokeWidth] and
 * a shadow at [shadowAngle] with [shadowBlur] and [shadowDistance]. A missing colour is
 * ColorPalette.NONE.
 */
class TextStyleTemplate(
    val fontColor: ColorState,
    val backgroundColor: ColorState = ColorState(ColorPalette.NONE),
    val strokeColor: ColorState = ColorState(ColorPalette.NONE),
    val strokeWidth: Float = 0f,
    val shadowColor: ColorState = ColorState(ColorPalette.NONE),
    val shadowAngle: Float = 0f,
    val shadowBlur: Float = 0f,
    val shadowDistance: Float = 0f,
) {
    /**
     * The form Java builds (PresetStyles): bit i of [defaults] set means parameter i takes its
     * default, so a null colour there stands for NONE.
     */
    constructor(
        fontColor: ColorState,
        backgroundColor: ColorState?,
        strokeColor: ColorState?,
        strokeWidth: Float,
        shadowColor: ColorState?,
        shadowAngle: Float,
        shadowBlur: Float,
        shadowDistance: Float,
        defaults: Int,
    ) : this(
        fontColor,
        if (defaults and 2 != 0 || backgroundColor == null) ColorState(ColorPalette.NONE) else backgroundColor,
        if (defaults and 4 != 0 || strokeColor == null) ColorState(ColorPalette.NONE) else strokeColor,
        if (defaults and 8 != 0) 0f else strokeWidth,
        if (defaults and 16 != 0 || shadowColor == null) ColorState(ColorPalette.NONE) else shadowColor,
        if (defaults and 32 != 0) 0f else shadowAngle,
        if (defaults and 64 != 0) 0f else shadowBlur,
        if (defaults and 128 != 0) 0f else shadowDistance,
    )
}
