/*
 * Draws an action button either as an icon or as a text, chosen by a variant number, with the
 * restart and skip handling written out by hand. Both entry points share one private body, where
 * style is a drawable resource in the icon form and a string resource in the text form.
 */
package actions

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.compose.ComposeWrapperComposable

/** The two forms of an action button, in lowered form: as an icon and as a text. */
object ActionButtons {
    /** An icon button showing the drawable [style]; a tap runs [onClick]. */
    @JvmStatic
    fun ButtonVariant(modifier: Modifier, style: Int, onClick: Function0<*>, composer: Composer, changed: Int) =
        button(0, -1740381735, modifier, style, onClick, composer, changed)

    /** A text button showing the string [style]; a tap runs [onClick]. */
    @JvmStatic
    fun ButtonVariantContent(modifier: Modifier, style: Int, onClick: Function0<*>, composer: Composer, changed: Int) =
        button(1, 1021766912, modifier, style, onClick, composer, changed)

    @Suppress("UNCHECKED_CAST")
    private fun button(variant: Int, key: Int, modifier: Modifier, style: Int, onClick: Function0<*>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(key)
        var dirty = changed
        // Each parameter has two flag bits, the lower meaning same and the higher meaning changed:
        // 2/4 for modifier, 16/32 for style, 128/256 for onClick. Bits the caller already set are
        // kept; otherwise the composer is asked.
        if (changed and 6 == 0) dirty = dirty or (if (restart.changed(modifier)) 4 else 2)
        if (changed and 0x30 == 0) dirty = dirty or (if (restart.changed(style)) 32 else 16)
        if (changed and 0x180 == 0) dirty = dirty or (if (restart.changedInstance(onClick)) 256 else 128)
        // With changed 0 and nothing new, dirty is 2|16|128 = 0x92, which matches, so the body is
        // skipped while the composer is skipping. A changed modifier gives 0x94, so the body runs.
        if (dirty and 0x93 == 0x92 && restart.skipping) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                if (variant == 0) {
                    IconButton(onClick = { onClick.invoke() }, modifier = modifier) {
                        Icon(painterResource(style), contentDescription = null)
                    }
                } else {
                    TextButton(onClick = { onClick.invoke() }, modifier = modifier) {
                        Text(stringResource(style))
                    }
                }
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // A scope is returned only when recomposition may need one; its lambda carries the same
        // arguments and variant.
        restart.endRestartGroup()?.updateScope(
            ComposeWrapperComposable(modifier, style, onClick as () -> Any?, changed, variant) as (Composer, Int) -> Unit
        )
    }
}
