package pexelsapi

import com.google.gson.annotations.SerializedName

/** A page of Pexels videos. */
data class PexelsVideosResp(
    @field:SerializedName("page")
    val page: Int? = null,
    @field:SerializedName("per_page")
    val perPage: Int? = null,
    @field:SerializedName("videos")
    val videos: List<pexels.PexelsVideo>? = null,
)
