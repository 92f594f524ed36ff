/*
 * Turns a picker-style result into calls on the callback currently held in onExternalMediaready,
 * passing each Uri with a flag that is true when its resolved MIME type contains "video".
 */
package app.gallery

import android.content.Context
import android.net.Uri
import functions.Function2
import functions.OneArgFunction
import runtime.MutableState

class ExternalMediaCallback(
    val context: Context,
    val onExternalMediaready: MutableState<Function2<Uri, Boolean, Any?>>,
    val kind: Int
) : OneArgFunction<Any?, Unit> {


    override fun invoke(p1: Any?) {
        // kind 0 expects a List<Uri> and reports every element in list order. Any other kind
        // expects a single Uri? and reports nothing when it is null.
        when (kind) {
            0 ->            {
        val uris = p1 as List<Uri>
        for (uri in uris) {
            // When the resolver returns a null MIME type, the item is reported as not a video.
            val mimeType = context.contentResolver.getType(uri)
            onExternalMediaready.value.invoke(
                uri,
                mimeType?.contains("video") ?: false
            )
        }

            }
            else -> {
        val uri = p1 as Uri?
        if (uri != null) {
            val mimeType = context.contentResolver.getType(uri)
            onExternalMediaready.value.invoke(
                uri,
                mimeType?.contains("video") ?: false,
            )
        }
        }
        }
    }
}
