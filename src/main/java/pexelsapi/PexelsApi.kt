/*
 * Declares Retrofit suspend calls for curated and searched photos and videos, each paged by its
 * page and per_page query values.
 */
package pexelsapi

import com.garlero.images.pexels.api.model.GetCuratedResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The Pexels photo and video API. */
interface PexelsApi {
    @GET("v1/curated")
    suspend fun getCurated(@Query("page") page: Int, @Query("per_page") perPage: Int): Response<GetCuratedResp>

    /**
     * Photo search parses into the same response type as curated photos.
     */
    @GET("v1/search")
    suspend fun search(@Query("query") query: String, @Query("page") page: Int, @Query("per_page") perPage: Int): Response<GetCuratedResp>

    /**
     * Popular videos serve as the curated video list, parsed into PexelsVideosResp.
     */
    @GET("videos/popular")
    suspend fun getCuratedVideos(@Query("page") page: Int, @Query("per_page") perPage: Int): Response<PexelsVideosResp>

    @GET("videos/search")
    suspend fun searchVideos(@Query("query") query: String, @Query("page") page: Int, @Query("per_page") perPage: Int): Response<PexelsVideosResp>
}
