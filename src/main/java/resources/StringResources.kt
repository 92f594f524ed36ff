/*
 * Reads a string resource for a caller holding an explicit Composer, by invoking a composable
 * lambda in its lowered form.
 */
package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** stringResource(id), lowered. */
object StringResources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String {
        // Changed flags of 0 give no stability hints.
        val c: @Composable () -> String = { androidx.compose.ui.res.stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (c as (Composer, Int) -> String).invoke(composer, 0)
    }
}
