package app.media

import android.content.Context
import android.content.SharedPreferences
import app.media.download.MediaSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Remembers which media source the chooser shows: the last source picked is stored on the device
 * and published through holder.flow, so the chooser opens on it again.
 */
class MediaRepository(context: Context) {

    val storage = Storage(context)

    val holder = Holder(storage.database.readSource())

    /**
     * Records the source with ordinal kind as the chosen one and publishes it. An ordinal outside
     * MediaSource throws IndexOutOfBoundsException.
     */
    suspend fun refreshMedia(kind: Int) {
        val source = MediaSource.values()[kind]
        storage.database.writeSource(source)
        holder.flow.value = source
    }

    /** The chosen source; GALLERY until one is stored. */
    class Holder(initial: MediaSource) {
        val flow = MutableStateFlow(initial)
    }

    class Storage(context: Context) {
        val database = Database(context.getSharedPreferences("choose_media", Context.MODE_PRIVATE))
    }

    /**
     * The chooser's small store. Writes made inside withTransaction are committed together when
     * the block returns, and dropped when it throws.
     */
    class Database(private val prefs: SharedPreferences) {
        private val lock = Mutex()
        private var pending: SharedPreferences.Editor? = null

        suspend fun <R> withTransaction(block: suspend () -> R): R = lock.withLock {
            val editor = prefs.edit()
            pending = editor
            try {
                val result = block()
                editor.commit()
                result
            } finally {
                pending = null
            }
        }

        fun readSource(): MediaSource {
            val name = prefs.getString(KEY_SOURCE, null)
            return MediaSource.values().firstOrNull { it.name == name } ?: MediaSource.GALLERY
        }

        fun writeSource(source: MediaSource) {
            val editor = pending
            if (editor != null) editor.putString(KEY_SOURCE, source.name)
            else prefs.edit().putString(KEY_SOURCE, source.name).apply()
        }

        private companion object {
            const val KEY_SOURCE = "media_source"
        }
    }
}
