package font

/** Invented name of androidx.compose.ui.text.font.FontVariation.Settings. */
typealias FontVariationSettings = androidx.compose.ui.text.font.FontVariation.Settings
