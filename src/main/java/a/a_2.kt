package a

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.ColorPalette
import app.ui.compose.ColorState
import app.ui.compose.CustomColorState
import app.ui.compose.MultiCaseComposable
import app.ui.compose.RestartFlags
import app.ui.compose.rememberCustomColorState

/**
 * R8 holder of statics of several origins: painterResource, the remembered color states of the
 * color picker, and the variants of the editor's tool button (the restarts of all of them go
 * through MultiCaseComposable, whose case selects the variant).
 */
object a_2 {

    /** painterResource(id), lowered. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun F(id: Int, composer: Composer, changed: Int): Painter {
        val body: @Composable () -> Painter = { painterResource(id) }
        return (body as (Composer, Int) -> Painter).invoke(composer, 0)
    }

    /** rememberCustomColorState(), lowered. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun G(composer: Composer): CustomColorState {
        val body: @Composable () -> CustomColorState = { rememberCustomColorState() }
        return (body as (Composer, Int) -> CustomColorState).invoke(composer, 0)
    }

    /** A remembered [ColorState] starting at [color] ([ColorPalette.DEFAULT] when null), lowered. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun H(color: ColorPalette?, composer: Composer, changed: Int): ColorState {
        val body: @Composable () -> ColorState = { remember { ColorState(color ?: ColorPalette.DEFAULT) } }
        return (body as (Composer, Int) -> ColorState).invoke(composer, 0)
    }

    /** The tool button, restarted through MultiCaseComposable case 1. */
    @JvmStatic
    fun k(resId: Int, changed: Int, onClick: () -> Any?, composer: Composer, label: String, modifier: Modifier, enabled: Boolean) =
        toolButton(1, -1119502375, resId, changed, onClick, composer, label, modifier, enabled)

    /** The tool button, restarted through MultiCaseComposable case 2. */
    @JvmStatic
    fun m(resId: Int, changed: Int, onClick: () -> Any?, composer: Composer, label: String, modifier: Modifier, enabled: Boolean) =
        toolButton(2, -1119481099, resId, changed, onClick, composer, label, modifier, enabled)

    /** The tool button, restarted through MultiCaseComposable case 3. */
    @JvmStatic
    fun a(resId: Int, changed: Int, onClick: () -> Any?, composer: Composer, label: String, modifier: Modifier, enabled: Boolean) =
        toolButton(3, -1119459823, resId, changed, onClick, composer, label, modifier, enabled)

    /**
     * The icon [resId] over its [label]; a tap runs [onClick] while [enabled], a disabled button is
     * dimmed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toolButton(
        case: Int,
        key: Int,
        resId: Int,
        changed: Int,
        onClick: () -> Any?,
        composer: Composer,
        label: String,
        modifier: Modifier,
        enabled: Boolean,
    ) {
        val restart = composer.startRestartGroup(key)
        val dirty = RestartFlags.dirty(restart, changed, 0, modifier, label, resId, enabled, onClick)
        if (RestartFlags.canSkip(restart, dirty, 5)) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                Column(
                    modifier = modifier
                        .alpha(if (enabled) 1f else 0.4f)
                        .clickable(enabled = enabled) { onClick() }
                        .padding(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Icon(painterResource(resId), contentDescription = label, modifier = Modifier.size(24.dp), tint = LocalContentColor.current)
                    Text(label, style = MaterialTheme.typography.labelSmall)
                }
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        restart.endRestartGroup()?.updateScope(
            MultiCaseComposable(modifier, label, resId, enabled, onClick, changed, case) as (Composer, Int) -> Unit
        )
    }
}
