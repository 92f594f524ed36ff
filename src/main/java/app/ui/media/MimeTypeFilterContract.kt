package app.ui.media

import a2.I_2
import android.content.Context
import android.content.Intent

class MimeTypeFilterContract(variant: Int) : I_2(variant) {
    // The input is a ";"-separated list of MIME types passed as EXTRA_MIME_TYPES to a "*/*" picker.
    override fun J(context: Context, input: String): Intent {
        // An empty input still yields one MIME entry, the empty string.
        val mimeTypes = input.split(";").toTypedArray()
        val intent = super.J(context, "*/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        return intent
    }

    /**
     * Any non-String input throws ClassCastException before an intent is built.
     */
    override fun m(context: Context, o: Any?): Intent {
        return J(context, o as String)
    }
}
