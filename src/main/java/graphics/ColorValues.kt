package graphics

import androidx.compose.ui.graphics.Color

/**
 * Invented name of androidx.compose.ui.graphics.Color (boxed). Its companion members are the
 * color constants and helpers the decompiled code reads, all as raw packed Longs.
 */
typealias ColorValues = Color

private val Color.raw: Long
    get() = value.toLong()

/** color.copy(alpha = alpha), raw in and out. */
fun Color.Companion.withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).raw

/** Background color: Color.Black, raw. */
val Color.Companion.BACKGROUND: Long
    get() = Black.raw

/** Foreground color: Color.White, raw. */
val Color.Companion.FOREGROUND: Long
    get() = White.raw

/** Overlay (scrim) color: Color.Black, raw. */
val Color.Companion.OVERLAY: Long
    get() = Black.raw

/** Border color: Color.Transparent, raw. */
val Color.Companion.BORDER: Long
    get() = Transparent.raw

/** Preset text color: Color.White, raw. */
val Color.Companion.PRESET: Long
    get() = White.raw

/** Default content color on a light background: Color.Black, raw. */
val Color.Companion.defaultColor: Long
    get() = Black.raw

/** Default icon tint: Color.Unspecified (the icon keeps its own colors), raw. */
val Color.Companion.defaultTint: Long
    get() = Unspecified.raw
