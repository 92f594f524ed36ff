package app.editor.bottom

import layout.ButtonScope
import runtime.ComposeUtils
import runtime.Composer

class LinkButtonsLambda(
    @JvmField val scope: ButtonScope,
    @JvmField val onChange: () -> Unit,
    @JvmField val changedFlags: Int,
    // Selects which button row this lambda renders
    @JvmField val mode: Int,
    ) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Only mode 0 selects the link template buttons; every other value falls through to
        // CropButton. Bit 0 of changedFlags is always set.
        when (mode) {
            0 -> scope.LinkTemplateEditButtons(
                onChange = onChange,
                p1,
                ComposeUtils.updateChangedFlags(changedFlags or 1)
            )

            else -> scope.CropButton(
                onChange = onChange,
                p1,
                ComposeUtils.updateChangedFlags(changedFlags or 1)
            )
        }
    }

}
