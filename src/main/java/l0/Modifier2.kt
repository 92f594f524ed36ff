package l0

/** Invented name of androidx.compose.ui.Modifier in package l0. */
typealias Modifier2 = androidx.compose.ui.Modifier
