package D0

/** Invented name of androidx.compose.ui.input.pointer.PointerInputScope. */
typealias Scope = androidx.compose.ui.input.pointer.PointerInputScope
