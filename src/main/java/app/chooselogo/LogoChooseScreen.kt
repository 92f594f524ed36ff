package app.chooselogo

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.editor.ui2.EditorComposables
import app.logo.ui.LogoChooseContent
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.chooselogo.compose.ShareLogoVM

/**
 * The logo chooser hosted by [fragment]: the same choose and edit flow as the editor's logo route
 * (app.sharelogo.ui.LogoChooseScreen and the edit screen, through LogoChooseContent), in the
 * fragment's [colors]. The view models are the activity's, so the editor sees the chosen logo.
 */
@Composable
fun LogoChooseScreen(colors: LogoChooseColors, fragment: Fragment) {
    val logoNavController = rememberNavController()
    val owner = fragment.requireActivity()
    val chooseLogoVM: LogoChooseVM = viewModel(viewModelStoreOwner = owner)
    val shareLogoVM: ShareLogoVM = viewModel(viewModelStoreOwner = owner)
    val mediaChooser = EditorComposables.rememberMediaChooser()
    val scheme = MaterialTheme.colorScheme.copy(
        background = colors.background,
        onBackground = colors.textColor,
        surface = colors.headerBackground,
        onSurface = colors.textColor,
        surfaceVariant = colors.footerBackground,
        primary = colors.accent,
    )
    MaterialTheme(colorScheme = scheme) {
        Surface(color = colors.background, contentColor = colors.textColor) {
            LogoChooseContent(
                logoNavController,
                chooseLogoVM,
                shareLogoVM,
                fragment.findNavController() as NavHostController,
                mediaChooser,
            )
        }
    }
}
