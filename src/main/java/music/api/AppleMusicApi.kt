/*
 * Describes Retrofit calls to a music catalog: song search, genre listing and chart songs. Each
 * call is scoped by a storefront path segment and paged by limit and offset. Each call suspends
 * and returns the raw Response, so callers must check success and read the body themselves.
 */
package music.api

import com.garlero.music.data.api.dto.apple.genre.GetGenresResponse
import com.garlero.music.data.api.dto.apple.searchsongs.SearchSongsResponse
import com.garlero.music.data.api.dto.apple.songsforgenre.GetSongsForGenreResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AppleMusicApi {
    @GET("v1/catalog/{storefront}/search")
    suspend fun searchSongs(
        @Path("storefront") storefront: String,
        @Query("limit") limit: Int,
        @Query("types") types: String,
        @Query("term") term: String,
        @Query("offset") offset: Int,
    ): Response<SearchSongsResponse>

    @GET("v1/catalog/{storefront}/genres")
    suspend fun getGenres(
        @Path("storefront") storefront: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<GetGenresResponse>

    /**
     * Chart results are parsed into the genre-songs response type and filtered by the genre query
     * value.
     */
    @GET("v1/catalog/{storefront}/charts")
    suspend fun getChartSongs(
        @Path("storefront") storefront: String,
        @Query("limit") limit: Int,
        @Query("types") types: String,
        @Query("genre") genre: String,
        @Query("offset") offset: Int,
    ): Response<GetSongsForGenreResponse>
}
