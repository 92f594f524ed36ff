package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Modifier helpers of lowered layouts. */
object Modifiers {
    /** composer.materialize(modifier): resolves composed modifiers for the node being emitted. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
