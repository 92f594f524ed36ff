package app.runtime

/** androidx.compose.runtime.Composer under an invented package. */
typealias Composer = androidx.compose.runtime.Composer
