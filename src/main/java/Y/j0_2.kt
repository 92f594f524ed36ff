package Y

/** R8 name of androidx.compose.runtime.CompositionLocalMap (the composer's current locals). */
typealias j0_2 = androidx.compose.runtime.CompositionLocalMap
