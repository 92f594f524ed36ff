package text

/** Compose's text layout result under its invented package name. */
typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult
