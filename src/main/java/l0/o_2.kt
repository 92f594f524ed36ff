package l0

/** R8 name of androidx.compose.ui.Modifier. */
typealias o_2 = androidx.compose.ui.Modifier
