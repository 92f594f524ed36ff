@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garlero.sidebyside.R
import kotlin.throwOnFailure

/** Invented holder of the control panel helpers. */
object ControlPanels {
    /** kotlin's Result.throwOnFailure() on a coroutine's resumed result: rethrows a failure. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = result.throwOnFailure()

    /**
     * The editor's bottom control panel in lowered form: while [visible], a row with a hide button
     * and [additionalControl] over [backgroundColor] (a raw Color), and [panelContent] under it
     * when [expanded]. Bit 0 of defaultFlags leaves out [modifier].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ControlPanel(
        modifier: Modifier?, visible: Boolean, expanded: Boolean, backgroundColor: Long,
        verticalAlignment: Alignment.Vertical, onHideClick: () -> Any?, additionalControl: Any?,
        panelContent: Any?, composer: Composer, changed: Int, defaultFlags: Int
    ) {
        val panel: @Composable () -> Unit = {
            AnimatedVisibility(visible) {
                val base = if ((defaultFlags and 1) != 0) Modifier else modifier ?: Modifier
                Column(base.fillMaxWidth().background(Color(backgroundColor.toULong()))) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = verticalAlignment) {
                        IconButton(onClick = { onHideClick() }) { Icon(painterResource(R.drawable.ic_close), null) }
                        (additionalControl as @Composable () -> Unit).invoke()
                    }
                    if (expanded) (panelContent as @Composable () -> Unit).invoke()
                }
            }
        }
        (panel as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
