package H0

/** R8 name of androidx.compose.ui.layout.MeasurePolicy. */
typealias K_2 = androidx.compose.ui.layout.MeasurePolicy
