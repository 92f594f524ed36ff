package ui

/** Invented name of androidx.compose.ui.Modifier. */
typealias UiModifier = androidx.compose.ui.Modifier
