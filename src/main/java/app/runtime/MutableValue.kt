package app.runtime

/** A value read and written through the snapshot system (Compose's MutableState). */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
