/*
 * Only ItemAction.SELECT reaches selectListener, for every kind. Kind 0 keys on imageUrl and
 * builds a UrlMedia with no Uri. Every other kind keys on the Uri's string, and only kind 2 marks
 * the UrlMedia as local.
 */
package app.media.download

import android.net.Uri
import app.ui.compose.ItemAction

// Forwards a picked item to the listener; kind tells which tab it came from.
internal class MediaSelectHandler(
    private val selectListener: (String, MediaItem) -> Unit,
    private val kind: Int,
) : (ItemAction, String, Any?) -> Unit {

    override fun invoke(action: ItemAction, imageUrl: String, value: Any?) {
        when (kind) {
            0 -> {
                if (action == ItemAction.SELECT) selectListener(imageUrl, UrlMedia(imageUrl))
            }
            1 -> {
                // The cast runs before the action check, so in this branch value must be a Uri for
                // any action, or invoke throws.
                val uri = value as Uri
                if (action == ItemAction.SELECT) selectListener(uri.toString(), UrlMedia(imageUrl, uri))
            }
            2 -> {
                val uri = value as Uri
                if (action == ItemAction.SELECT) selectListener(uri.toString(), UrlMedia(imageUrl, uri, true))
            }
            else -> {
                val uri = value as Uri
                if (action == ItemAction.SELECT) selectListener(uri.toString(), UrlMedia(imageUrl, uri))
            }
        }
    }
}
