package app.runtime

/** A value read through the snapshot system (Compose's State). */
typealias State = androidx.compose.runtime.State<Any?>
