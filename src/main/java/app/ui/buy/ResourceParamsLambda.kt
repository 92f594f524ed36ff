/*
 * Calls one of two composables with a stored target and change masks. Kind 0 previews an image
 * File; any other kind shows info links for ColorValues. changed is passed on with bit 0 set and
 * changedMask unchanged. The composer's own Int is ignored.
 */
package app.ui.buy

import androidx.compose.runtime.Composer
import app.ui.compose.ButtonComposable
import app.ui.compose.ColorValues
import app.ui.util.ComposeUtils
import app.ui.util.UiHelpers
import java.io.File

class ResourceParamsLambda(
    val target: Any?,
    val changed: Int,
    val changedMask: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, param2: Int) {
        when (kind) {
            0 -> UiHelpers.drawImagePreview(
                target as File,
                composer,
                ComposeUtils.updateChangedFlags(changed or 1),
                changedMask,
            )
            else -> ButtonComposable.infoLinks(
                target as ColorValues,
                composer,
                ComposeUtils.updateChangedFlags(changed or 1),
                changedMask,
            )
        }
    }
}
