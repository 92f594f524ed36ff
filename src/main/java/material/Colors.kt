package material

/** Invented name of androidx.compose.material.Colors. */
typealias Colors = androidx.compose.material.Colors

/** onSurface, raw. */
fun androidx.compose.material.Colors.onSurface(): Long = onSurface.value.toLong()
