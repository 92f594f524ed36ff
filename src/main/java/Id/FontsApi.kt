package Id

import com.ixnerex.fontly.data.api.dto.fonts.GetFontsRespItem
import com.ixnerex.fontly.data.api.dto.fonts.TrackFontUsedRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service of the fonts content server (its base URL is set where the service is built).
 * Paths are absolute from the host root.
 */
interface FontsApi {
    /** The whole fonts list; the body decodes to a bare list. */
    @GET("/api/v1/fonts")
    suspend fun getFonts(): Response<List<GetFontsRespItem>>

    /** Reports that a font was used; the response body is not read. */
    @POST("/api/v1/statistics/used")
    suspend fun trackFontUsed(@Body request: TrackFontUsedRequest): Response<Unit>
}
