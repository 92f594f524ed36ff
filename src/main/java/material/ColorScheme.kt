package material

import androidx.compose.material.Colors

/**
 * Invented name of androidx.compose.material.Colors; its getters under the invented names, each
 * returning the raw packed color.
 */
typealias ColorScheme = Colors

/** primary. */
fun Colors.primary(): Long = primary.value.toLong()

/** surface. */
fun Colors.surface(): Long = surface.value.toLong()

/** background. */
fun Colors.background(): Long = background.value.toLong()

/** background. */
fun Colors.backgroundColor(): Long = background.value.toLong()

/** The accent (selected) color: primary. */
fun Colors.accentColor(): Long = primary.value.toLong()

/** The content (unselected) color: onSurface. */
fun Colors.contentColor(): Long = onSurface.value.toLong()

/** The icon tint: onSurface. */
fun Colors.tint(): Long = onSurface.value.toLong()
