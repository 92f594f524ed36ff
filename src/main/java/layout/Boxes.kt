package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Holder of foundation's content-less Box under an invented name. */
object Boxes {
    /** Box(modifier), lowered. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BoxComposable(modifier: Modifier, composer: Composer, changed: Int) {
        val box: @Composable () -> Unit = { Box(modifier) }
        (box as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
