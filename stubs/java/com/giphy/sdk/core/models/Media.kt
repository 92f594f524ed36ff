// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): one GIF or sticker of a search
// result, as the content server's JSON describes it.
package com.giphy.sdk.core.models

import com.google.gson.annotations.SerializedName

class Media(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("is_sticker") val isSticker: Boolean = false,
    @SerializedName("is_emoji") val isEmoji: Boolean = false,
    @SerializedName("images") val images: Images = Images(),
) {
    override fun equals(other: Any?): Boolean = other is Media && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
