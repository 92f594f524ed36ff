package com.ixnerex.fontly.data.api.dto.colors

import com.google.gson.annotations.SerializedName

/**
 * One colour swatch as the server sends it: colours are "#RRGGBB"/"#AARRGGBB" strings, colorEnd is
 * set for gradients and textColor is "white" or "black".
 */
data class ColorRespItem(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("color_end")
    val colorEnd: String? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
)
