package unsplash.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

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

    /** The first page of the photos matching query. */
    @GET("search/photos")
    suspend fun search(@Query("query") query: String): Response<UnsplashSearchResult>

    /** One page of the service's latest photos. */
    @GET("photos")
    suspend fun fetchPhotos(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<List<UnsplashPhotoDto>>
}
