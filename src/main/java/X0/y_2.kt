package X0

/** R8 name of androidx.compose.ui.text.font.FontVariation.Settings. */
typealias y_2 = androidx.compose.ui.text.font.FontVariation.Settings
