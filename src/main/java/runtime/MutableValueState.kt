package runtime

/** androidx.compose.runtime.MutableState under another invented name, used raw. */
typealias MutableValueState = androidx.compose.runtime.MutableState<Any?>
