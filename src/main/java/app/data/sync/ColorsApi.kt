package app.data.sync

import com.ixnerex.fontly.data.api.dto.colors.GetColorsResp
import retrofit2.Response
import retrofit2.http.GET

/**
 * Retrofit service of the colours content server (its base URL is set where the service is built).
 */
interface ColorsApi {
    /** All colour swatches, wrapped as { "data": { "results": [...] } }. */
    @GET("/api/v1/colors")
    suspend fun getColors(): Response<GetColorsResp>
}
