package unsplash.api

import app.flow.UnsplashPhoto
import com.google.gson.annotations.SerializedName

/**
 * One photo as the photo service sends it; every field is nullable because any key may be
 * absent.
 */
data class UnsplashPhotoDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("urls") val urls: Urls? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("links") val links: Links? = null,
) {
    data class Urls(
        @SerializedName("raw") val raw: String? = null,
        @SerializedName("full") val full: String? = null,
        @SerializedName("regular") val regular: String? = null,
        @SerializedName("small") val small: String? = null,
        @SerializedName("thumb") val thumb: String? = null,
    )

    data class User(
        @SerializedName("name") val name: String? = null,
        @SerializedName("links") val links: Links? = null,
    )

    data class Links(
        @SerializedName("html") val html: String? = null,
        @SerializedName("download_location") val downloadLocation: String? = null,
    )

    /**
     * The photo for the chooser: url is the full-size image, previewUrl the small one. Null when
     * the id or both image URLs are missing.
     */
    fun toUnsplashPhoto(): UnsplashPhoto? {
        val photoId = id ?: return null
        val full = urls?.full ?: urls?.regular ?: return null
        val preview = urls?.small ?: urls?.thumb ?: urls?.regular ?: full
        return UnsplashPhoto(
            id = photoId,
            url = full,
            previewUrl = preview,
            photoGrapher = user?.name ?: "",
            authorUrl = user?.links?.html ?: "",
            downloadTrackUrl = links?.downloadLocation ?: "",
        )
    }
}
