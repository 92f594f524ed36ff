package state

/** androidx.compose.runtime.MutableState under an invented package. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
