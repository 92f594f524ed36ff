package components

import androidx.compose.ui.geometry.Offset
import app.ui.compose.GradientSettings

/** The text shadow's settings: blur (strokeWidth), distance (radius) and angle in degrees. */
typealias ShadowSettings = GradientSettings

/** The shadow's offset: its distance at its angle. */
val GradientSettings.offset: Offset
    get() = com.bumptech.glide.s((radius.value as Number).toFloat(), getAngle())

/** The shadow's blur radius. */
val GradientSettings.blurRadius: Float
    get() = (strokeWidth.value as Number).toFloat()
