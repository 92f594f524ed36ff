package runtime

/** Compose's snapshot-backed mutable state under its invented package name. */
typealias SnapshotMutableState<T> = androidx.compose.runtime.MutableState<T>
