package controls

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose.PlayerControlsWrapper

/** A player control: a button with an icon and the seek step it moves by. */
object ControlButton {

    /**
     * A button showing the [icon] drawable and, when [seekMs] is not 0, the seek step in seconds;
     * tapping it runs [onClick] while [enabled]. Bit 0 of [defaults] gives [modifier] its default
     * (Modifier). Lowered form, restarted by PlayerControlsWrapper.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(
        modifier: Modifier?,
        icon: Int,
        colors: ButtonColors,
        seekMs: Long,
        onClick: () -> Any?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val restart = composer.startRestartGroup(-1287441905)
        val usedModifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
        val body: @Composable () -> Unit = {
            Button(onClick = { onClick() }, modifier = usedModifier, enabled = enabled, colors = colors) {
                Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
                if (seekMs != 0L) {
                    Spacer(Modifier.width(4.dp))
                    Text("${seekMs / 1000}s")
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(restart, 0)
        restart.endRestartGroup()?.updateScope(
            PlayerControlsWrapper(usedModifier, icon, colors, seekMs, onClick, enabled, changed, defaults)
                as (Composer, Int) -> Unit
        )
    }
}
