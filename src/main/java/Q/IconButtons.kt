package Q

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Invented holder of androidx.compose.material's IconButton (see R0_2). */
object IconButtons {
    /** IconButton(onClick, modifier, enabled, interactionSource, content), lowered. */
    @JvmStatic
    fun iconButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
                   content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) =
        R0_2.a(onClick, modifier, enabled, interactionSource, content, composer, changed, defaults)
}
