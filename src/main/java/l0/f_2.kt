package l0

/** R8 name of androidx.compose.ui.Alignment.Vertical. */
typealias f_2 = androidx.compose.ui.Alignment.Vertical
