/*
 * Shows the export's watermark text with an on/off switch as a lowered composable in a restart
 * group. It registers a ComposeParamsLambda with kind 13 for reruns.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buy.ComposeParamsLambda

/** The watermark setting of the export, lowered (restarts through ComposeParamsLambda kind 13). */
object WatermarkComposables {
    /** The watermark's text with a switch; switching hands the changed settings to [onChange]. */
    @JvmStatic
    fun platformWatermark(settings: WatermarkSettings, onChange: (Any?) -> Unit, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(0x3a7e3a1)
        val body: @Composable () -> Unit = {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the text all the width the switch leaves, which pushes the
                // switch to the end of the row.
                Text(settings.text, Modifier.weight(1f))
                // settings is never changed here: the switch hands out a copy with the new flag,
                // and it only moves once the caller passes that copy back in.
                Switch(checked = settings.enabled, onCheckedChange = { onChange(settings.copy(enabled = it)) })
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        group.endRestartGroup()?.updateScope(ComposeParamsLambda(settings, onChange, changed, 13))
    }
}
