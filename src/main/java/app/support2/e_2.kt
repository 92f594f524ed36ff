package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Resource helpers called in lowered form. */
object e_2 {

    /** The string resource [id] in the current configuration (stringResource in lowered form). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun K(composer: Composer, id: Int): String {
        val read: @Composable () -> String = { stringResource(id) }
        return (read as (Composer, Int) -> String).invoke(composer, 0)
    }
}
