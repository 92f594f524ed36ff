package app.actions

import Y.Composer
import Y.D
import Y.Q

object FlagGatedInvoker : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(rowScope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, flags: Int) {
        // Empty content: only lets the composer skip the group when nothing changed
        if (flags and 0x51 == 16) {
            // Only runs when the masked flags equal exactly 16; any other combination makes this a
            // no-op.
            val composerImpl = composer as androidx.compose.runtime.Composer
            if (composerImpl.D()) {
                composerImpl.Q()
            }
        }
    }
}
