package Y

/** R8 name of androidx.compose.runtime.DisposableEffectScope. */
typealias G_2 = androidx.compose.runtime.DisposableEffectScope
