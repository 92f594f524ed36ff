/*
 * Retrofit calls for the music genre list and for the songs within one genre.
 */
package music.api

import com.garlero.music.data.api.dto.genre.GetMusicGenreResp
import com.garlero.music.data.api.dto.songs.GetSongsResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface MusicGenreApi {
    /**
     * Leading slashes make these paths resolve from the host root, ignoring any path in the base
     * URL.
     */
    @GET("/v1/music/genres")
    suspend fun getMusicGenres(): Response<GetMusicGenreResp>

    @GET("/v1/music/genres/{genre}/songs")
    suspend fun getGenreSongs(@Path("genre") genre: String): Response<GetSongsResp>
}
