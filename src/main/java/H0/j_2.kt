package H0

/** R8 name of androidx.compose.ui.layout.ContentScale. */
typealias j_2 = androidx.compose.ui.layout.ContentScale
