package app.ui.compose

import androidx.compose.ui.graphics.Color
import app.ui.media.ColorAccent

/** A colour of the buy screens (androidx Color). */
typealias ColorValues = Color

/** The outline colour of outlined buy-screen text, raw packed (ColorAccent.outline). */
val Color.Companion.outline: Long
    get() = ColorAccent.outline.value.toLong()
