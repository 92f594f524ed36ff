package C

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Invented holder of Spacer.kt (see d_2). */
object SpacerComposable {
    /** Spacer(modifier), lowered. */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = d_2.b(composer, modifier)
}
