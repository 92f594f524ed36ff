package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.sharelogo.ui.EditViewModel
import com.garlero.chooselogo.LogoChooseVM
import z4.LogoEditorScreen

/**
 * The "LogoScreen.EditLogo.route" content: the logo editor (crop to a shape, opacity) of the image
 * picked in [chooseLogoVM]; leaving it, or having the logo made, goes back to the chooser.
 */
@Composable
fun LogoEditScreen(chooseLogoVM: LogoChooseVM, navController: () -> NavController) {
    val editVM: EditViewModel = viewModel()
    val back = { navController().popBackStack() }
    LogoEditorScreen(back, back, chooseLogoVM, editVM, currentComposer, 0)
}
