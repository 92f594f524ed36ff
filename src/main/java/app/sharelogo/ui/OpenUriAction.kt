package app.sharelogo.ui

import android.net.Uri
import com.garlero.chooselogo.compose.ShareLogoVM
import androidx.navigation.NavController
class OpenUriAction(
    private val viewModel: ShareLogoVM,
    private val navigator: NavController,
) : suspend (String) -> Unit {

    override suspend fun invoke(url: String) {
        // Uri.parse does not validate, so a malformed url still reaches the dispatcher.
        val uri = Uri.parse(url)
        viewModel.dispatcher(uri)
        navigator.popBackStack()
    }
}
