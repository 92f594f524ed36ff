package material

import androidx.compose.material.Colors

/**
 * Invented name of androidx.compose.material.Colors (as read from the theme); the members shared
 * with [ColorScheme] are in ColorScheme.kt.
 */
typealias ThemeColors = Colors

/** The base (unselected) content color: onSurface, raw. */
fun Colors.baseColor(): Long = onSurface.value.toLong()
