package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ColorPanelLambda(
    val modifier: Modifier,
    val colors: ArrayList<*>,
    val colorState: ColorState,
    val enabledA: Boolean,
    val enabledB: Boolean,
    val enabledC: Boolean,
    val enabledD: Boolean,
    val onColorChange: PanelStyle,
    val flags: Int,
    val derivedFrom: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 forces ColorPicker to recompose on restart instead of skipping. derivedFrom is
        // passed through unchanged after the flags.
        val updated = updateChangedFlags(this.flags or 1)
        ColorPicker(
            modifier,
            colors,
            colorState,
            enabledA,
            enabledB,
            enabledC,
            enabledD,
            onColorChange,
            composer,
            updated,
            derivedFrom
        )
    }
}
