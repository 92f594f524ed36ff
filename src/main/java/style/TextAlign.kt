package style

/** Invented name of androidx.compose.ui.text.style.TextAlign (TextAlign(3) is Center). */
typealias TextAlign = androidx.compose.ui.text.style.TextAlign
