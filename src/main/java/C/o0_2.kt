package C

/** R8 type of a Row's measure policy (a MeasurePolicy). */
typealias o0_2 = androidx.compose.ui.layout.MeasurePolicy
