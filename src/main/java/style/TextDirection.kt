package style

/** Invented name of androidx.compose.ui.text.style.ResolvedTextDirection. */
typealias TextDirection = androidx.compose.ui.text.style.ResolvedTextDirection
