/*
 * A MediaItem carrying one Uri, exposed to Java as a field.
 */
package app.media.download

import android.net.Uri

class UriInput(@JvmField val uri: Uri) : MediaItem()
