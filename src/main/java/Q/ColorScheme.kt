package Q

/** Invented name of androidx.compose.material.Colors in package Q. */
typealias ColorScheme = androidx.compose.material.Colors
