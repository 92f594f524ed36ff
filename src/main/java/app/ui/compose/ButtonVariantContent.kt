/*
 * Adapts a content lambda to a three-argument function of RowScope, composer and change flags, and
 * fills in the scope's change bits before forwarding to it.
 */
package app.ui.compose

import Y.D
import Y.Q
import Y.f

class ButtonVariantContent(
    val content: g0.a_2,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // All branches, unknown variants included, call the same method, so variant never changes
        // the result.
        when (variant) {
            0 -> invokeButtonVariantContent(scope as androidx.compose.foundation.layout.RowScope, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
            1 -> invokeButtonVariantContent(scope as androidx.compose.foundation.layout.RowScope, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
            else -> invokeButtonVariantContent(scope as androidx.compose.foundation.layout.RowScope, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
        }
        return Unit
    }

    // Skips when nothing changed, otherwise renders the wrapped content in the button scope
    private fun invokeButtonVariantContent(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        var flags = changed
        if ((flags and 0xe) == 0) {
            flags = flags or if ((composer as Y.q_2).f(scope)) 4 else 2
        }
        // Example: changed 16 with f(scope) false gives flags 18; 18 and 0x5b is 18, so D()
        // decides between Q() and calling content, and only bits 1 to 3 are passed on.
        if ((flags and 0x5b) == 18 && (composer as Y.q_2).D()) {
            (composer as Y.q_2).Q()
        } else {
            content.invoke(scope, composer, flags and 0xe)
        }
    }
}
