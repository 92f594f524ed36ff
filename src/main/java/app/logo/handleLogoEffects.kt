package app.logo

import android.util.Log
import androidx.lifecycle.asFlow
import androidx.navigation.NavHostController
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.chooselogo.compose.ShareLogoVM
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Reacts to the logo chooser's events until cancelled: a failed logo load is logged; a chosen
 * logo's path is handed to the share screen's dispatcher, and the logo flow is left.
 */
suspend fun handleLogoEffects(vm: LogoChooseVM, shareLogoVM: ShareLogoVM, navController: NavHostController) {
    coroutineScope {
        launch {
            vm.errorState.asFlow().collect { Log.w("LogoScreen", "logo load failed: $it") }
        }
        vm.logoPathState.asFlow().collect { path ->
            shareLogoVM.dispatcher(path)
            // The logo is made: the flow goes back to where it was opened.
            navController.popBackStack()
        }
    }
}
