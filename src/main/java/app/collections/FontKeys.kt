package app.collections

/** A remote config number as a state: its current value, and its changes. */
typealias FontKeys = kotlinx.coroutines.flow.StateFlow<Long>
