/*
 * Reruns UiHelpers.tagLabel with the captured text and modifier when Compose restarts that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Kc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import helpers.UiHelpers

/** The restart of UiHelpers.tagLabel (kind 9). */
class e_2(private val text: String?, private val modifier: androidx.compose.ui.Modifier?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; bit 0 forces the rerun.
        UiHelpers.tagLabel(text, modifier, composer, updateChangedFlags(changed or 1))
    }
}
