package runtime

/** A read-only Compose state of any value (see runtime.State). */
typealias ValueState = androidx.compose.runtime.State<Any?>
