package a2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The contract that picks content of a MIME type through ACTION_GET_CONTENT: [variant] 1 lets the
 * user pick several items and returns a List<Uri> (empty when cancelled), any other variant picks
 * one and returns its Uri or null. [J] builds the intent for a MIME type.
 */
open class I_2(val variant: Int) : com.facebook.imageutils.c_2() {

    open fun J(context: Context, input: String): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
        if (variant == 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return intent
    }

    override fun m(context: Context, input: Any?): Intent = J(context, input as String)

    override fun C(resultCode: Int, intent: Intent?): Any? {
        val result = intent.takeIf { resultCode == Activity.RESULT_OK }
        if (variant != 1) return result?.data
        if (result == null) return emptyList<Uri>()
        val uris = LinkedHashSet<Uri>()
        result.data?.let { uris.add(it) }
        val clipData = result.clipData
        if (clipData != null) {
            for (index in 0 until clipData.itemCount) {
                clipData.getItemAt(index).uri?.let { uris.add(it) }
            }
        }
        return ArrayList(uris)
    }
}
