/*
 * Emits an empty Spacer with the given modifier from code that passes a composer directly, by
 * invoking a composable lambda with changed set to 0.
 */
package foundation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer(modifier), lowered. */
object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        val c: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
