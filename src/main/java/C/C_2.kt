package C

/** R8 type of a Column's measure policy (a MeasurePolicy). */
typealias C_2 = androidx.compose.ui.layout.MeasurePolicy
