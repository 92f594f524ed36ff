package unit

/** Invented name of androidx.compose.ui.unit.Density. */
typealias Density = androidx.compose.ui.unit.Density

/** Density.density. */
fun androidx.compose.ui.unit.Density.density(): Float = density
