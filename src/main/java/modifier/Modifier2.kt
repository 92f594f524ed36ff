package modifier

/** Invented name of androidx.compose.ui.Modifier. */
typealias Modifier2 = androidx.compose.ui.Modifier
