package unsplash.api

import com.google.gson.annotations.SerializedName

/**
 * One page of a photo search; results is null when the key is absent.
 */
data class UnsplashSearchResult(
    @SerializedName("total") val total: Int? = null,
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("results") val results: List<UnsplashPhotoDto>? = null,
)
