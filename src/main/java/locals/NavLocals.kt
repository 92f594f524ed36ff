/*
 * Exposes the app's LocalNavController under another holder; it is the same composition local.
 */
package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.navigation.NavHostController

object NavLocals {
    @JvmField
    val navController: ProvidableCompositionLocal<NavHostController?> = app.compose.LocalNavController
}
