/*
 * Calls AnimatedVisibility from a flat argument list, putting in library defaults for each
 * parameter flagged in the defaults mask.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** R8 holder of AnimatedVisibility.kt. */
object a_2 {
    /**
     * AnimatedVisibility(visible, modifier, enter, exit, label, content), lowered; bit i of
     * [defaults] makes parameter i take the library default.
     */
    @JvmStatic
    fun c(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        label: String?,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Bits 1 to 4 map to modifier, enter, exit and label; visible and content are always used.
        // A parameter whose bit is not set but is passed as null throws on !!. For example,
        // defaults = 6 keeps the given exit and label but fades and expands in.
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility(
                visible = visible,
                modifier = if (defaults and 2 != 0) Modifier else modifier!!,
                enter = if (defaults and 4 != 0) fadeIn() + expandIn() else enter!!,
                exit = if (defaults and 8 != 0) shrinkOut() + fadeOut() else exit!!,
                label = if (defaults and 16 != 0) "AnimatedVisibility" else label!!,
                content = content as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
