/*
 * m casts input to String and builds through J, which adds the current mode's MIME list to the
 * superclass intent.
 */
package app.gallery

import a2.I_2
import android.content.Context
import android.content.Intent

class GetMultipleContentsIntent(val getMode: () -> Any?) : I_2(1) {
    override fun m(context: Context, input: Any?): Intent {
        return J(context, input as String)
    }

    override fun J(context: Context, input: String): Intent {
        val intent = super.J(context, input)
        intent.putExtra("android.intent.extra.MIME_TYPES", (getMode() as ItemCallback).getMimes())
        // Overrides any type already on the intent with the mode's single MIME.
        intent.setType((getMode() as ItemCallback).getMime())
        return intent
    }
}
