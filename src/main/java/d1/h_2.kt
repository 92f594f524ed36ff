package d1

/** R8 name of androidx.compose.ui.text.style.ResolvedTextDirection. */
typealias h_2 = androidx.compose.ui.text.style.ResolvedTextDirection
