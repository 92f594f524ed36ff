package app.actions

import C.ColumnScope
import Y.Composer
import Y.ComposerImpl
import Y.D
import Y.Q

object FlagGatedInvoker : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(rowScope: ColumnScope, composer: Composer, flags: Int) {
        // Empty content: only lets the composer skip the group when nothing changed
        if (flags and 0x51 == 16) {
            // Only runs when the masked flags equal exactly 16; any other combination makes this a
            // no-op.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.D()) {
                composerImpl.Q()
            }
        }
    }
}
