package input

/** A pointer change (compose-ui's PointerInputChange) under an invented name. */
typealias Entry = androidx.compose.ui.input.pointer.PointerInputChange
