package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Holder of foundation's Spacer under an invented name (see layout.SpacerComposable). */
object Spacers {
    /** Spacer(modifier), lowered. */
    @JvmStatic
    fun SpacerComposable(composer: Composer, modifier: Modifier) = SpacerComposable.spacer(composer, modifier)
}
