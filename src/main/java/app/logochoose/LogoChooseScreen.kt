/*
 * Shows the logo chooser's current path as an image below a back button, and copies that path into
 * LogoScreenVM on each composition. The LiveData path is read as Compose state, so a new path
 * recomposes the screen and updates the view model.
 */
package app.logochoose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.logo.LogoScreenVM
import coil.compose.AsyncImage
import com.garlero.chooselogo.LogoChooseVM

/** The chosen logo with a back button ([onBack]); the path is kept in [logoScreenVM]. */
@Composable
fun LogoChooseScreen(onBack: () -> Any?, modifier: Modifier?, vm: LogoChooseVM, logoScreenVM: LogoScreenVM) {
    // The LiveData's current value is the initial state, so the first frame already shows a path
    // that was set before this screen composed.
    val path = vm.logoPathState.asFlow().collectAsState(vm.logoPathState.value).value
    // This runs on every recomposition, but a StateFlow ignores a value equal to the one it holds,
    // so an unchanged path emits nothing new.
    logoScreenVM.setLogoPath(path)
    // A null modifier falls back to the plain Modifier.
    Column((modifier ?: Modifier).fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The value that onBack returns is ignored.
            IconButton(onClick = { onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
        }
        // While there is no path, only the back row is shown.
        if (path != null) {
            // weight(1f) gives the image all the column height left below the back row.
            AsyncImage(model = path, contentDescription = null, modifier = Modifier.fillMaxWidth().weight(1f).padding(16.dp))
        }
    }
}
