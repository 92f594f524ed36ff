package runtime

/** androidx.compose.runtime.State (what a `by` state delegate reads), used raw. */
typealias StateDelegate = androidx.compose.runtime.State<Any?>
