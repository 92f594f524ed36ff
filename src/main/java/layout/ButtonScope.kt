package layout

/** Invented name of androidx.compose.foundation.layout.RowScope (a Button's content scope). */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
