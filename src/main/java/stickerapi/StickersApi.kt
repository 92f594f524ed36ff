package stickerapi

import com.garlero.staticsticker.data.api.dto.sticker.GetStickerCategoriesRespItem
import com.garlero.staticsticker.data.api.dto.sticker.GetStickersFromCategoryResp
import com.garlero.staticsticker.data.api.dto.sticker.StickersItem
import com.garlero.staticsticker.data.api.dto.sticker.TrackStickerUsedRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The stickers content service. Paths are absolute from the host root. */
interface StickersApi {
    /** All sticker categories; the body decodes to a bare list. */
    @GET("/api/v1/sticker-categories")
    suspend fun getStickerCategories(): Response<List<GetStickerCategoriesRespItem>>

    /** One category with its stickers. */
    @GET("/api/v1/sticker-categories/{categoryId}")
    suspend fun getStickersFromCategory(@Path("categoryId") categoryId: Int): Response<GetStickersFromCategoryResp>

    /** Stickers by id (one `ids` parameter per id). */
    @GET("/api/v1/stickers")
    suspend fun getStickers(@Query("ids") ids: List<Int>): Response<List<StickersItem>>

    /** Records that a sticker was used. */
    @POST("/api/v1/stickers/track")
    suspend fun trackStickerUsed(@Body request: TrackStickerUsedRequest): Response<Unit>
}
