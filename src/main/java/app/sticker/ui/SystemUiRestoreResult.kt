package app.sticker.ui

import D6.a_2
import androidx.compose.runtime.DisposableEffectResult

/**
 * What SystemUiEffectLambda's effect leaves behind: when the effect leaves the composition, both
 * system bars get [barColor] (a packed Compose colour) back, with dark icons when [darkIcons].
 */
class SystemUiRestoreResult(
    private val controller: a_2,
    private val barColor: Long,
    private val darkIcons: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        a_2.a(controller, barColor, darkIcons, 0)
    }
}
