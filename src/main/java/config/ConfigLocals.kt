package config

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.sheet.LocalValueFactory

/** The screen configuration local; null outside a provider (LocalValueFactory kind 17). */
object ConfigLocals {
    @JvmField
    val localConfig: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { LocalValueFactory(17).invoke() }
}
