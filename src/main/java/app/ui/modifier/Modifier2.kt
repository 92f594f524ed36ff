package app.ui.modifier

/** androidx.compose.ui.Modifier under an invented name. */
typealias Modifier2 = androidx.compose.ui.Modifier
