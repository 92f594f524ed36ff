package saveable

/** androidx.compose.runtime.saveable.SaveableStateRegistry under its invented package name. */
typealias SaveableStateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
