/*
 * Maps a song id to a file named song_<id> in filesDir; nothing is created or read here.
 */
package app.music.repository

import android.content.Context
import java.io.File

class SongFileCache(context: Context) {
    val filesDir = context.filesDir
    fun songFile(id: String) = File(filesDir, "song_$id")
}
