/*
 * Runs the logo file loader on the IO dispatcher and suspends until it finishes.
 */
package app.logo

import com.garlero.chooselogo.LogoChooseVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LogoLoadLauncher {
    suspend fun launch(viewModel: LogoChooseVM) {
        withContext(Dispatchers.IO) { LogoFileLoader(viewModel).load() }
    }
}
