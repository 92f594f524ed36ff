package Y

/** androidx.compose.runtime.Composer under the R8 package. */
typealias Composer = androidx.compose.runtime.Composer
