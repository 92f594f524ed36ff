package V

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * R8 holder of androidx.compose.material3's IconButton.kt and Button.kt. R8 propagated the
 * callers' constant default mask into these functions and dropped it: the parameters that the
 * callers pass as null or false are the ones that take the library default.
 */
object V_2 {
    /** IconButton(onClick, content) with modifier, enabled, colors and interactionSource at their defaults. */
    @JvmStatic
    fun b(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: Any?,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            IconButton(
                onClick = { onClick.invoke() },
                modifier = modifier ?: Modifier,
                colors = colors ?: IconButtonDefaults.iconButtonColors(),
                content = content as @Composable () -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * Button(onClick, colors, content) with modifier, enabled, shape, elevation, border,
     * contentPadding and interactionSource at their defaults.
     */
    @JvmStatic
    fun d(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Any?,
        colors: ButtonColors?,
        elevation: Any?,
        border: Any?,
        contentPadding: Any?,
        interactionSource: Any?,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            Button(
                onClick = { onClick.invoke() },
                modifier = modifier ?: Modifier,
                colors = colors ?: ButtonDefaults.buttonColors(),
                content = content as @Composable RowScope.() -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
