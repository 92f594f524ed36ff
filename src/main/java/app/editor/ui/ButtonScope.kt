package app.editor.ui

/** Content scope of a button (its row). */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
