/*
 * A MediaItem holding a Uri, its MediaType2 and a canRetry flag.
 */
package app.media.download

import android.net.Uri

class ReadyMedia(@JvmField val uri: Uri, val type: MediaType2, val canRetry: Boolean) : MediaItem()
