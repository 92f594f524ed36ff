// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): one rendition of a GIF, as the
// content server's JSON describes it ({"url": ..., "width": ..., "height": ...}).
package com.giphy.sdk.core.models

import com.google.gson.annotations.SerializedName

class Image(
    @SerializedName("url") val gifUrl: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
)
