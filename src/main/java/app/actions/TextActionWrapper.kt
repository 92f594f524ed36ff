/*
 * Wraps one of four text composables (LinkText, IconTextButton, MenuButton or TitleButton) as a
 * (Composer, Int) -> Unit that calls it with the captured text, click handler and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.settings.LinkText
import app.ui.MenuButton
import app.ui.TitleButton
import app.widgets.IconTextButton

class TextActionWrapper(
    val text: String,
    val flags: Int,
    val onClick: () -> Unit,
    val flagsB: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Shortcut for kind 0 (LinkText) that takes text and onClick first.
     */
    constructor(text: String, onClick: () -> Unit, flags: Int, flagsB: Int) :
            this(text, flags, onClick, flagsB, 0)

    /**
     * For LinkText, flags gets bit 0 set through updateChangedFlags and flagsB is passed raw. The
     * other three targets do the reverse. The changed argument is not read.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> LinkText(updateChangedFlags(flags or 1), flagsB, onClick, composer, text)
            1 -> IconTextButton(flags, updateChangedFlags(flagsB or 1), onClick, composer, text)
            2 -> MenuButton(flags, updateChangedFlags(flagsB or 1), onClick, composer, text)
            else -> TitleButton(flags, updateChangedFlags(flagsB or 1), onClick, composer, text)
        }
    }
}
