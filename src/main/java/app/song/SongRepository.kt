/*
 * Runs one of five song and genre operations against the repository's dao, chosen by the kind
 * fixed at construction. execute casts the event to the parameter type that kind expects and
 * dispatches to it, and a mismatched event throws ClassCastException. Inserts and deletes return a
 * SUCCESS LoadState with a Unit payload, while the genre and custom-song reads return flows.
 */
package app.song

import Ne.P_2
import Qe.q
import kotlinx.coroutines.CoroutineDispatcher
import app.music.repository.MusicRepoImpl
import app.usecase.BaseComposableDisplay
import app.state.LoadState
import app.state.LoadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import music.model.GenreItem2
import music.song.Song
import music.song.SongId

class SongRepository(
    val repo: MusicRepoImpl, val kind: Int
) : BaseComposableDisplay() {

    suspend fun insertSong(params: SongEntityParams): LoadState {
        val songEntity = params.songEntity
        // A null stream URL is stored as an empty string, so the Song always gets a non-null URL.
        val song = Song(
            songEntity.id, songEntity.artist, songEntity.streamUrl ?: "", songEntity.length, songEntity.title
        )
        repo.dao.insertSong(song)
        return LoadState(LoadStatus.SUCCESS, null, Unit, null)
    }

    private fun getAllGenre(unit: Unit): Flow<*> {
        // Null emissions from the dao are dropped, and each stored genre becomes a GenreItem2 with
        // its flag set to false.
        val genreFlow = repo.dao.getGenre().filterNotNull()
            .map { genres -> genres.map { GenreItem2(false, it.id, it.iconUrl, it.photoThumbUrl, it.titile) } }
        // Refresh the genres in the background while the cached ones are returned
        repo.scope.launch { repo.loadGenres() }
        return genreFlow
    }

    /** The track the user gave with this id, with its stored song (see getCustomSongById). */
    operator fun invoke(params: CustomSongIdParams): Flow<*> = getCustomSongById(params)

    private fun getCustomSongById(id: CustomSongIdParams): Flow<*> {
        // Emits a (custom song, stored song) pair whenever either source emits, but only after
        // both have emitted at least once.
        return combine(repo.dao.getCustomSong(id.songId), repo.dao.getSong(id.songId)
        ) { a, b->
            a to b
        }.filterNotNull()
    }

    suspend fun getSongsByGenre(params: GenreIdParams): Any? {
        val genreId = params.genreId
        // Each emitted song list is passed with the genre id to repo.withGenre before q() is
        // applied.
        return repo.dao.getSongByGenre(genreId).map { songs -> repo.withGenre(songs, genreId) }.q()
    }

    suspend fun deleteSong(params: DeleteSongParams): LoadState {
        val songId = params.songId
        repo.dao.deleteSong(SongId(songId))
        return LoadState(LoadStatus.SUCCESS, null, Unit, null)
    }
    /**
     * Kind 0 inserts, 1 lists genres, 2 pairs a custom song with its stored song, and 3 lists a
     * genre's songs. Any other value deletes, so kind 7 with DeleteSongParams deletes.
     */
    override suspend fun execute(event: Any): Any? {
        // kind selects the operation this instance performs
        return when (kind) {
            0 -> insertSong(event as SongEntityParams)
            // The event must be Unit itself, and any other value throws ClassCastException.
            1 -> getAllGenre(event as Unit)
            2 -> getCustomSongById(event as CustomSongIdParams)
            3 -> getSongsByGenre(event as GenreIdParams)
            else -> deleteSong(event as DeleteSongParams)
        }
    }

    override val scope: CoroutineDispatcher get() {
        return when (kind) {
            0 -> P_2.c
            1 -> P_2.c
            2 -> P_2.c
            3 -> P_2.c
            else -> P_2.c
        }
    }
}
