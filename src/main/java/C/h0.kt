package C

/** R8 name of androidx.compose.foundation.layout.PaddingValues. */
typealias h0 = androidx.compose.foundation.layout.PaddingValues
