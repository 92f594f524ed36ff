package app.support2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavController
import app.stage.ElementColorModel
import com.garlero.staticsticker.ui.SelectStickerVM

/**
 * The editor's colour chooser: choose opens it, the element panel shows the palette while a
 * request is pending, and the picked colour reaches onPicked with the colour slot it is for.
 */
class ColorState(val stickerVm: SelectStickerVM, val navController: NavController) {
    class Request(val onDismiss: () -> Any?, val onPicked: (Any?, Any?) -> Unit)

    var request: Request? by mutableStateOf(null)
        private set

    fun choose(onDismiss: () -> Any?, onPicked: (Any?, Any?) -> Unit) {
        request = Request(onDismiss, onPicked)
    }

    fun pick(slot: Int, color: ElementColorModel) {
        val current = request ?: return
        request = null
        current.onPicked(slot, color)
    }

    fun dismiss() {
        val current = request ?: return
        request = null
        current.onDismiss()
    }
}
