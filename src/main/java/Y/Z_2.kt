package Y

/** R8 name of androidx.compose.runtime.MutableState. */
typealias Z_2<T> = androidx.compose.runtime.MutableState<T>
