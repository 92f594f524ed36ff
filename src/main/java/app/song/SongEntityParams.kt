package app.song

import app.music.entity.SongItem

/**
 * toString labels the value as Params and prints only the song entity.
 */
data class SongEntityParams(val songEntity: SongItem) {
    override fun toString(): String = "Params(songEntity=$songEntity)"
}
