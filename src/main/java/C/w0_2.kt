package C

/** R8 name of androidx.compose.foundation.layout.Arrangement.Horizontal. */
typealias w0_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
