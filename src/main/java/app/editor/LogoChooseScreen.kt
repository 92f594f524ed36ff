/*
 * Shows the logo chooser for the current back stack entry.
 */
package app.editor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.chooselogo.compose.ShareLogoVM

/** The "LogoScreen.ChooseLogo.route" content: the logo chooser screen. */
@Composable
fun AnimatedContentScope.LogoChooseScreen(chooseLogoVM: LogoChooseVM, shareLogoVM: ShareLogoVM, navController: NavController, launcher: Any) {
    // With no current entry, nothing is shown.
    val entry = navController.currentBackStackEntry ?: return
    // LogoChooseScreen returns the entry's content, which is then run in this animated scope with
    // the current entry.
    app.sharelogo.ui.LogoChooseScreen(chooseLogoVM, shareLogoVM, navController as androidx.navigation.NavController, launcher as androidx.activity.result.ActivityResultLauncher<Any?>).invoke(this as androidx.compose.animation.AnimatedContentScope, entry as androidx.navigation.NavBackStackEntry)
}
