package scopes

/** The coroutine scope that a bottom sheet's semantics actions launch their animations in. */
typealias Hook = kotlinx.coroutines.CoroutineScope
