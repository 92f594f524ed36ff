package app.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.sidebyside.R

/** The "LogoScreen.EditLogo.route" content: the chosen logo and the way back to the chooser. */
@Composable
fun LogoEditScreen(chooseLogoVM: LogoChooseVM, navController: () -> NavController) {
    Column(Modifier.fillMaxSize()) {
        AsyncImage(model = chooseLogoVM.logoPathState.value, contentDescription = "logo", contentScale = ContentScale.Fit, modifier = Modifier.fillMaxWidth().weight(1f))
        Button(onClick = { navController().popBackStack() }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.btn_continue))
        }
    }
}
