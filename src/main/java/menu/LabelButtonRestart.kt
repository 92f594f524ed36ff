/*
 * Re-runs AbstractScaleType.LabeledButton with its saved label, value and click handler when the
 * composer restarts that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package menu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import utils.AbstractScaleType

/** The restart of AbstractScaleType.LabeledButton (kind 2). */
class LabelButtonRestart(
    private val label: String,
    private val value: Int,
    private val onClick: Function0<*>?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The argument order differs from the constructor's: value and the forced flags come
        // first, and label comes last.
        AbstractScaleType.LabeledButton(value, updateChangedFlags(changed or 1), onClick, composer, label)
    }
}
