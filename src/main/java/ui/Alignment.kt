package ui

/** Compose's Alignment under its invented package name. */
typealias Alignment = androidx.compose.ui.Alignment
