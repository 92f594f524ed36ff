package Y

/** androidx.compose.runtime.MutableState under the R8 package. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
