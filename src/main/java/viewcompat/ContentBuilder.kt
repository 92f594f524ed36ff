package viewcompat

import android.net.Uri
import android.os.Bundle

/** Builds a [ContentPayload] (the content handed to a view by paste or drag and drop). */
interface ContentBuilder {
    fun setUri(uri: Uri?)

    fun setFlags(flags: Int)

    fun setExtras(bundle: Bundle?)

    fun build(): ContentPayload
}
