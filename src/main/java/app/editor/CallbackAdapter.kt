/*
 * Wraps a one-argument callback as a function object; the kind code decides how the argument is
 * cast and what, if anything, reaches the callback. Only kind 2 does not call the callback
 * directly.
 */
package app.editor

import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.grid.GridKind
import app.grid.GridKindItem
import app.media.download.MediaItem
import app.media.download.MediaType2
import app.media.download.ReadyMedia
import app.songs.SongItem

// kind selects which kind of argument is forwarded to the callback
class CallbackAdapter(private val kind: Int, private val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Each branch casts without checking, so an argument of the wrong type for the
                // kind throws ClassCastException.
                val item = p1 as MediaItem
                // Media that is not ready, or is not an image, is dropped and the callback is not
                // called.
                if(item is ReadyMedia && item.type == MediaType2.IMAGE) {
                    callback(item.uri)
                }
            }
            1 -> callback(p1 as List<*>)
            2 -> {
                // Each GridKind name serves as its stable grid key, and the callback is handed to
                // every GridKindItem instead of being called.
                val kinds = GridKind.values().toList()
                (p1 as LazyGridScope).items(kinds, key = { it.name }) { gridKind ->
                    GridKindItem(gridKind, callback)
                }
            }
            3 -> callback((p1 as Uri).toString())
            else -> callback(p1 as SongItem)
        }
    }
}
