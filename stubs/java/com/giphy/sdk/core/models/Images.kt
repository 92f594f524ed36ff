// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): the renditions of one GIF.
package com.giphy.sdk.core.models

import com.google.gson.annotations.SerializedName

class Images(
    @SerializedName("original") val original: Image? = null,
    @SerializedName("fixed_width") val fixedWidth: Image? = null,
)
