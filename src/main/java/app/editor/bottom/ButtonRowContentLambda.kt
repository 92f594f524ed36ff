/*
 * Row content that draws nothing. Its invoke only lets the composer skip the group when nothing
 * changed, and because the class holds no state it exposes one shared INSTANCE.
 */
package app.editor.bottom

import androidx.compose.foundation.layout.RowScope
import runtime.Composer
import runtime.ComposerImpl

class ButtonRowContentLambda : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Nothing changed: let the composer skip this group
        if ((p3 and 0x51) == 16) {
            val composerImpl = p2 as ComposerImpl
            if (composerImpl.skipping) {
                // No return is needed here, because nothing follows the check.
                composerImpl.skipToGroupEnd()
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ButtonRowContentLambda()
    }
}
