package unsplash.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The stock photo service (see pexelsapi.RetrofitFactory kind 1 for its base URL and key). Paths
 * are relative to the base URL.
 */
interface ApiService {
    /** One page of the photos matching query. */
    @GET("search/photos")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<UnsplashSearchResult>

    /** Reports a photo's download to the service: a GET of its download_location (an absolute URL). */
    @GET
    suspend fun search(@Url url: String): Response<Unit>

    /** One page of the service's latest photos. */
    @GET("photos")
    suspend fun fetchPhotos(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<List<UnsplashPhotoDto>>
}
