package app.music.repository

import android.content.Context
import app.music.data.MusicDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import model.ImageStyleType
import model.SongItem
import music.api.MusicGenreApi
import music.song.SongDetail
import music.song.SongGenre
import music.song.SongWithFile

/**
 * The song server's music: its genres and their songs are fetched from the server and kept in the
 * music database, which the screens read.
 */
class MusicRepoImpl(
    val dao: MusicDao,
    private val api: MusicGenreApi,
    private val appContext: Context,
) {
    /** Background work of the repository (genre refreshes); it lives as long as the app. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Fetches the genres and stores them; a failed request or an empty answer leaves the stored
     * genres as they are.
     */
    suspend fun loadGenres() {
        val body = api.getMusicGenres().body() ?: return
        val genres = body.data.orEmpty().mapNotNull { item ->
            val id = item.id ?: return@mapNotNull null
            SongGenre(
                id,
                item.iconUrl ?: "",
                item.photoOriginalUrl ?: "",
                item.photoThumbUrl ?: "",
                item.position ?: 0,
                titleFor(item.title, item.translations),
            )
        }
        if (genres.isNotEmpty()) dao.insertGenres(genres)
    }

    /**
     * The stored songs of genreId as SongItems. When none is stored yet, the genre's songs are
     * fetched from the server and stored first (the stored list then updates by itself).
     */
    suspend fun withGenre(songs: List<SongWithFile>, genreId: String): List<SongItem> {
        if (songs.isNotEmpty()) return songs.map { toSongItem(it.song) }
        val fetched = api.getGenreSongs(genreId).body()?.data?.results.orEmpty().mapNotNull { item ->
            val id = item.id ?: return@mapNotNull null
            SongDetail(
                id,
                item.artist ?: "",
                item.fragment ?: "",
                item.song ?: "",
                item.songM4A ?: item.song ?: "",
                item.length ?: 0.0,
                titleFor(item.title, item.translations),
                genreId,
            )
        }
        if (fetched.isNotEmpty()) dao.insertTracks(fetched)
        return fetched.map { toSongItem(it) }
    }

    /** The title in the device's language when the server has it, else the default one. */
    private fun titleFor(
        title: String?,
        translations: List<com.garlero.music.data.api.dto.genre.TranslationsItem>?,
    ): String {
        val lang = appContext.resources.configuration.locales[0]?.language
        return translations?.firstOrNull { it.lang == lang && !it.title.isNullOrEmpty() }?.title ?: title ?: ""
    }

    private fun toSongItem(song: SongDetail) = SongItem(
        id = song.id,
        artist = song.artist,
        streamUrl = song.urlM4A,
        imageUrl = null,
        length = song.length,
        title = song.title,
        isCanCommercUse = true,
        imgStyleType = ImageStyleType.SIDLY,
    )
}
