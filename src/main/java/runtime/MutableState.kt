package runtime

/** androidx.compose.runtime.MutableState under its invented package name. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
