package app.collections

/** A mutable state observed as a flow. */
typealias MutableStateHolder = kotlinx.coroutines.flow.MutableStateFlow<Any?>
