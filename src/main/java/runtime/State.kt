package runtime

/** androidx.compose.runtime.State under its invented package name, used raw. */
typealias State = androidx.compose.runtime.State<Any?>
