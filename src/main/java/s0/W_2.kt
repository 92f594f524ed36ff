package s0

/** R8 name of androidx.compose.ui.graphics.Shape. */
typealias W_2 = androidx.compose.ui.graphics.Shape
