package runtime

/** androidx.compose.runtime.Composer under another invented name. */
typealias ComposeContext = androidx.compose.runtime.Composer
