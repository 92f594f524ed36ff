package X0

/** R8 name of androidx.compose.ui.text.font.FontFamily (the font-list family). */
typealias r_2 = androidx.compose.ui.text.font.FontFamily
