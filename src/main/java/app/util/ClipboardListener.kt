/*
 * Whenever the primary clip changes and AppUtils.getImageUriFromClipboard returns a URI, writes it
 * into imageUri; a null result keeps the previous value.
 */
package app.util

import state.MutableState
import android.content.ClipboardManager
import android.net.Uri

class ClipboardListener(
    private val clipboard: ClipboardManager,
    private val imageUri: MutableState<Uri?>
) : ClipboardManager.OnPrimaryClipChangedListener {

    override fun onPrimaryClipChanged() {
        val uri = AppUtils.getImageUriFromClipboard(clipboard)
        if (uri != null) {
            imageUri.value = uri
        }
    }
}
