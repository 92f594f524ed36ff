package app.richtext

/** Text with styles (Compose's AnnotatedString). */
typealias StyledText = androidx.compose.ui.text.AnnotatedString
