package app.sharelogo.ui

import android.net.Uri
import com.garlero.chooselogo.compose.ShareLogoVM
import u3.G_2

class OpenUriAction(
    private val viewModel: ShareLogoVM,
    private val navigator: G_2,
) : suspend (String) -> Unit {

    override suspend fun invoke(url: String) {
        // Uri.parse does not validate, so a malformed url still reaches the dispatcher.
        val uri = Uri.parse(url)
        viewModel.dispatcher(uri)
        navigator.popBackStack()
    }
}
