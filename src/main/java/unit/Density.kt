package unit


/** Density.density. */
fun androidx.compose.ui.unit.Density.density(): Float = density
