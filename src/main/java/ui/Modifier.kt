package ui

/** Invented name of androidx.compose.ui.Modifier. */
typealias Modifier = androidx.compose.ui.Modifier

/** The Modifier companion (the empty modifier), as Java's INSTANCE. */
val androidx.compose.ui.Modifier.Companion.INSTANCE: androidx.compose.ui.Modifier.Companion
    get() = androidx.compose.ui.Modifier
