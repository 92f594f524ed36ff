package runtime

/** androidx.compose.runtime.Composer under its invented package name. */
typealias Composer = androidx.compose.runtime.Composer
