/*
 * Sends one callback value into ColorState. Kind 0 expects a ColorPalette for setColor. Every
 * other kind expects a Float for setAlpha, and kind 1 also logs the value.
 */
package app.ui.compose

import android.util.Log
import app.model.ColorPalette

class ColorStateCallback(
    private val colorState: ColorState,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> colorState.setColor(p1 as ColorPalette)
            1 -> {
                (p1 as Float).also {
                    colorState.setAlpha(it)
                    Log.d("ColorsContainer", "ColorsContainer progress: $it")
                }
            }

            else -> colorState.setAlpha(p1 as Float)
        }
        return Unit
    }
}
