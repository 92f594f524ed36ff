/*
 * Calls material's IconButton for lowered callers, turning the defaults bit mask into the
 * library's parameters inside the caller's composer.
 */
package Q

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** R8 holder of androidx.compose.material's IconButton.kt. */
object R0_2 {
    /**
     * IconButton(onClick, modifier, enabled, interactionSource, content), lowered; bit i of
     * [defaults] makes parameter i take the library default.
     */
    @JvmStatic
    fun a(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Bits 1 to 3 select the default modifier, enabled = true and a remembered interaction
        // source, which is also used when none is passed; defaults = 6 keeps only the given
        // interaction source. A null modifier with bit 1 clear throws.
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            IconButton(
                onClick = { onClick.invoke() },
                modifier = if (defaults and 2 != 0) Modifier else modifier!!,
                enabled = if (defaults and 4 != 0) true else enabled,
                interactionSource = if (defaults and 8 != 0 || interactionSource == null) remember { MutableInteractionSource() } else interactionSource,
                content = content as @Composable () -> Unit,
            )
        }
        // Invoked with changed 0 in the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
