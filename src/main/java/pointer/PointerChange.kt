package pointer

/** One pointer's change of a pointer event. */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
