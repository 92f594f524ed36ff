/*
 * Reshapes a (Uri, isVideo) callback into the argument form that listener expects, with kind
 * choosing that form.
 */
package app.gallery

import android.net.Uri
import app.media.download.MediaType2
import app.media.download.ReadyMedia
import functions.Function2

class PhotoCallbackAdapter(val listener: Function2<Any?, Any?, Any?>, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a Uri and p2 a Boolean, or these casts throw.
        val uri = p1 as Uri
        val isVideoParameter = p2 as Boolean
        // kind 0 forwards both values unchanged. kind 1 passes the Uri string plus a ReadyMedia
        // whose last argument is false. Any other kind does the same with true.
        when (kind) {
            0 -> {
                listener.invoke(uri, isVideoParameter)
            }

            1 -> {
                listener.invoke(uri.toString(), ReadyMedia(uri, if (isVideoParameter) MediaType2.VIDEO else MediaType2.IMAGE, false))
            }

            else -> {
                listener.invoke(uri.toString(), ReadyMedia(uri, if (isVideoParameter) MediaType2.VIDEO else MediaType2.IMAGE, true))
            }
        }
    }
}
