/*
 * Builds a GET_CONTENT intent for picking several openable files and turns the result into a list
 * of distinct URIs. m reads getMode on each call and casts it to ItemCallback, so the MIME list
 * and the final type come from the current mode, not from input. C returns an empty list unless
 * the result code is -1 and an intent is present.
 */
package app.gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.imageutils.c_2
import com.google.firebase.messaging.g_2
import java.util.ArrayList
import java.util.LinkedHashSet

class GetMultipleContentsContract(val getMode: () -> Any?) : c_2() {
    override fun m(context: Context, input: Any?): Intent {
        val mimeType = input as String
        val intent = Intent("android.intent.action.GET_CONTENT")
            .addCategory("android.intent.category.OPENABLE")
            .setType(mimeType)
            .putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
        intent.putExtra("android.intent.extra.MIME_TYPES", (getMode() as ItemCallback).getMimes())
        intent.setType((getMode() as ItemCallback).getMime())
        return intent
    }

    override fun C(resultCode: Int, intent: Intent?): Any? {
        var result: Intent? = intent
        // Any code other than -1 (Activity.RESULT_OK) drops the intent, so an empty list comes
        // back.
        if (resultCode != -1) result = null
        var uris: Any? = emptyList<Any>()
        if (result != null) {
            // The LinkedHashSet keeps first-seen order and drops repeats; data A with clip items A
            // and B gives [A, B].
            val uriSet = LinkedHashSet<Uri>()
            val singleUri = result.data
            if (singleUri != null) uriSet.add(singleUri)
            val clipData = result.clipData
            if (clipData != null || uriSet.isNotEmpty()) {
                if (clipData != null) {
                    val count = clipData.itemCount
                    for (i in 0 until count) {
                        val item = clipData.getItemAt(i)
                        val itemUri = item.uri
                        if (itemUri != null) uriSet.add(itemUri)
                    }
                }
                uris = ArrayList(uriSet)
            }
        }
        return uris
    }

    override fun t(context: Context, input: Any?): g_2? {
        return null
    }
}
