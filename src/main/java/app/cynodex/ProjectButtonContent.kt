/*
 * Provides three fixed composable button bodies through one three-argument function, chosen by
 * kind. Kind 0 draws a plus icon with the create-project title, kind 1 the text "Cancel", and any
 * other kind "Save". Only the second and third arguments are read, as the Composer and an integer
 * of flags. The companion keeps one shared instance per kind.
 */
package app.cynodex

import Q.t3_2
import androidx.compose.runtime.Composer
import app.editor.ui2.EditorComposables
import app.support2.UiHelpers
import app.ui.compose2.UiComponents
import com.garlero.sidebyside.R
import z4.a_2

class ProjectButtonContent(
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skips only when the flags masked by 0x51 equal exactly 0x10 and the composer
                // reports skipping. For example, flags 0x10 skip, while 0x11 masks to 0x11 and
                // draws.
                if ((flags and 0x51) == 0x10 && composer.skipping)
                    composer.skipToGroupEnd()
                else {
                    val iconPainter = EditorComposables.painterResource(
                        R.drawable.ic_plus,
                        composer,
                        0
                    )
                    // The icon is emitted before the localized title, so it comes first in the
                    // composition.
                    a_2.f(iconPainter, "", null, null, null, 0f, null, composer, 0x38, 124)
                    UiComponents.titleText(
                        UiHelpers.stringResource(composer, R.string.create_project),
                        composer,
                        0
                    )
                }
            }
            1 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 0x10 && composer.skipping)
                    composer.skipToGroupEnd()
                else {
                    // These labels are literal text, not string resources as in the create branch.
                    t3_2.b(
                        "Cancel", null, 0L, 0L,
                        null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
            }
            else -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 0x10 && composer.skipping)
                    composer.skipToGroupEnd()
                else {
                    t3_2.b(
                        "Save", null, 0L, 0L,
                        null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070
                    )
                }
            }
        }
        return Unit
    }

    /**
     * Callers reuse one instance per kind; JvmField exposes each as a static field to Java.
     */
    companion object {
        @JvmField
        val createButtonContent = ProjectButtonContent(0)

        @JvmField
        val cancelButtonContent = ProjectButtonContent(1)

        @JvmField
        val saveButtonContent = ProjectButtonContent(2)
    }
}
