/*
 * Declares a Retrofit endpoint that fetches the background list as parsed items.
 */
package backgrounds.api

import com.ixnerex.backgrounds.data.api.dto.GetBackgroundsRespItem
import retrofit2.Response
import retrofit2.http.GET

interface BackgroundsApi {
    @GET("/api/v1/backgrounds")
    suspend fun getBackgrounds(): Response<List<GetBackgroundsRespItem>>
}
