/*
 * Wraps a SongItem that SongRepository converts to a Song and inserts.
 */
package app.song

import model.SongItem

data class SongEntityParams(val songEntity: SongItem) {
    override fun toString(): String = "Params(songEntity=$songEntity)"
}
