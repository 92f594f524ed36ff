package app.state

/** A state computed from other states (what Compose's derivedStateOf returns). */
typealias DerivedValue = androidx.compose.runtime.State<Any?>
