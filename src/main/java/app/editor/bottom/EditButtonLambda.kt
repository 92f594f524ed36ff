package app.editor.bottom

import layout.ButtonScope
import runtime.ComposeUtils
import runtime.Composer

/**
 * Captures the scope and arguments of one edit button so the composer can render it again with the
 * same values.
 */
class EditButtonLambda(
    @JvmField val scope: ButtonScope,
    @JvmField val onChange: () -> Unit,
    @JvmField val state: EditorTab,
    @JvmField val changedFlags: Int,
    // Selects which edit button this lambda renders
    @JvmField val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Mode 0 gives the clip button and 1 the opacity button. Any other value, including a
        // negative one, gives the color button.
        when (mode) {
            // Each branch ignores p2 and sets bit 0 of the stored flags.
            0 -> scope.StageElementEditClipButton(
                onChange = onChange,
                state = state,
                p1,
                ComposeUtils.updateChangedFlags(changedFlags or 1)
            )

            1 -> scope.StageElementEditOpacityButton(
                onChange = onChange,
                state = state,
                p1,
                ComposeUtils.updateChangedFlags(changedFlags or 1)
            )

            else -> scope.StageElementEditColorButton(
                onChange = onChange,
                state = state,
                p1,
                ComposeUtils.updateChangedFlags(changedFlags or 1)
            )
        }
    }

}
