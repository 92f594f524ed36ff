package Y

/** R8 name of androidx.compose.runtime.State. */
typealias U0_2<T> = androidx.compose.runtime.State<T>
