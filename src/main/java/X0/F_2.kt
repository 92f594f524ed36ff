package X0

/** R8 name of androidx.compose.ui.text.font.Font. */
typealias F_2 = androidx.compose.ui.text.font.Font
