package pointer

/** Invented name of androidx.compose.ui.input.pointer.PointerInputScope. */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
