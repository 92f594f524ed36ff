package Y

/**
 * R8 name of the snapshot state class that mutableStateOf builds (internal); its public type is
 * MutableState.
 */
typealias g0_2<T> = androidx.compose.runtime.MutableState<T>
