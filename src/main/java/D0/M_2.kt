package D0

/** R8 name of androidx.compose.ui.input.pointer.PointerInputScope. */
typealias M_2 = androidx.compose.ui.input.pointer.PointerInputScope
