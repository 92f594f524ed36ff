/*
 * Re-enters AbstractScaleType.PremiumHost when Compose restarts that scope, using the navigation
 * controller, enabled flag, activity getter and screen content captured from the last call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import utils.AbstractScaleType

/** The restart of AbstractScaleType.PremiumHost. */
class PremiumHostRestart(
    private val navController: NavHostController,
    private val enabled: Boolean,
    private val activityGetter: (Composer, Int) -> Any?,
    private val screenContent: Function3<*, *, *, *>?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 set forces the re-run; the invoke flags are ignored.
        AbstractScaleType.PremiumHost(navController, enabled, activityGetter, screenContent, composer, updateChangedFlags(changed or 1))
    }
}
