package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** ComposerImpl.currentCompositionLocalMap(): the locals in scope at the current group. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
