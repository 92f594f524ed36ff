package font

/** Invented name of androidx.compose.ui.text.font.FontWeight. */
typealias FontWeight = androidx.compose.ui.text.font.FontWeight

/** The weight of a list item's title: FontWeight.SemiBold. */
val androidx.compose.ui.text.font.FontWeight.Companion.itemWeight: androidx.compose.ui.text.font.FontWeight
    get() = SemiBold

/** The weight of a small label: FontWeight.Medium. */
val androidx.compose.ui.text.font.FontWeight.Companion.labelWeight: androidx.compose.ui.text.font.FontWeight
    get() = Medium
