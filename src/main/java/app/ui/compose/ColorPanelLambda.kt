/*
 * Runs ColorPicker as a composable body from stored arguments. Each argument passes through
 * unchanged unless its bit in derivedFrom is set, in which case the default is built here. The
 * stored flags, with bit 0 set, become the changed mask for the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ColorPalette

class ColorPanelLambda(
    val modifier: Modifier,
    val colors: ArrayList<*>,
    val colorState: ColorState,
    val enabledA: Boolean,
    val enabledB: Boolean,
    val enabledC: Boolean,
    val enabledD: Boolean,
    val onColorChange: LazyListState?,
    val flags: Int,
    val derivedFrom: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 forces ColorPicker to recompose on restart instead of skipping. derivedFrom is
        // the default mask: a set bit gives that parameter ColorPicker's default (0 modifier,
        // 4 isTonal, 5 enableAll, 6 colorEnabledByDefault, 7 listState).
        val updated = updateChangedFlags(this.flags or 1)
        val picker: @Composable () -> Unit = {
            ColorPicker(
                if (derivedFrom and 1 != 0) Modifier.fillMaxWidth().padding(start = 16.dp) else modifier,
                colors as ArrayList<ColorPalette>,
                colorState,
                enabledA,
                if (derivedFrom and 16 != 0) true else enabledB,
                if (derivedFrom and 32 != 0) false else enabledC,
                if (derivedFrom and 64 != 0) false else enabledD,
                if (derivedFrom and 128 != 0 || onColorChange == null) rememberLazyListState() else onColorChange,
            )
        }
        (picker as (Composer, Int) -> Unit).invoke(composer, updated)
    }
}
