package Y

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * R8 name of androidx.compose.runtime.StaticProvidableCompositionLocal (its constructor is
 * internal; its public type is ProvidableCompositionLocal), used raw.
 */
typealias V0_2 = ProvidableCompositionLocal<Any?>

/**
 * `V0_2(defaultFactory)`: staticCompositionLocalOf(defaultFactory). The factory is a Function0;
 * it is taken as Any so that this function does not clash with the (internal) constructor.
 */
@Suppress("UNCHECKED_CAST")
fun V0_2(defaultFactory: Any): ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory as () -> Any?)

/** provides(value) */
fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)
