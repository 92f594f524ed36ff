/*
 * Draws the content of one editor control button. It picks an icon for the control type and adds a
 * coloured indicator filter only when showIndicator is set.
 */
package app.editor.ui

import androidx.compose.runtime.Composer
import app.editor.ui2.EditorComposables.Companion.painterResource
import com.garlero.sidebyside.R
import androidx.compose.foundation.layout.RowScope

internal class ControlButtonComposable(private val showIndicator: Boolean, private val controlType: ControlType) : ThreeArgFunction {
    override fun invoke(button: RowScope, composer: Composer, changed: Int): Any {
        // The draw is skipped only while the composer is skipping and bits 0x51 of changed equal
        // 16. A changed value of 16 can skip, but 17 gives 17 and draws.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val indicator = if (showIndicator) {
                val color = ColorValues.indicator
                ColorFilterValue(color, 5, BrushFactory.instance.createFilter(color, 5))
            } else null
            // STYLE reuses the layout icon and RATIO reuses the settings icon. The when is used as
            // a value, so a new ControlType needs a branch here.
            val iconRes = when (controlType) {
                ControlType.LAYOUT -> R.drawable.ic_control_layout
                ControlType.SETTINGS -> R.drawable.ic_control_settings
                ControlType.ADD -> R.drawable.ic_control_add
                ControlType.MUSIC -> R.drawable.ic_control_music
                ControlType.STYLE -> R.drawable.ic_control_layout
                ControlType.RATIO -> R.drawable.ic_control_settings
            }
            ControlButton.Draw(painterResource(iconRes, composer, 0), "btn editor control", null, null, null, 0f, indicator, composer, 56, 60)
        }
        return Unit
    }
}
