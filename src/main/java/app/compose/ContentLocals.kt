package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The badge content (a composable lambda) that list items of the home screen show; null outside it. */
object ContentLocals {
    @JvmField
    val contentLocal: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
