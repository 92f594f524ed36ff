/*
 * Adapts the GradientButton composable to a lowered call shape that takes a Composer and change
 * flags. Arguments are force-unwrapped and cast before the call, so a null modifier, shape or
 * padding throws NullPointerException. A null onClick simply makes clicks do nothing.
 */
package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Invented holder of the app's button composables in lowered form. */
object Buttons {
    /**
     * gradient.GradientButton(modifier, shape, contentPadding, onClick, colors, enabled, content),
     * lowered (every argument is passed).
     */
    @JvmStatic
    fun GradientButton(
        modifier: Modifier?,
        shape: Shape?,
        contentPadding: PaddingValues?,
        onClick: Function0<*>?,
        gradientColors: List<*>,
        enabled: Boolean,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            gradient.GradientButton(
                modifier!!, shape!!, contentPadding!!, { onClick?.invoke() }, gradientColors as List<Color>, enabled,
                content as @Composable () -> Unit,
            )
        }
        // Invoking the lambda with the caller's composer runs it as composable code. changed is
        // not forwarded.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
