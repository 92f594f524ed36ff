package com.ixnerex.fontly.data.api.dto.colors

import com.google.gson.annotations.SerializedName

/** The "data" object of the colours response. */
data class ColorsRespData(
    @SerializedName("results")
    val results: List<ColorRespItem>? = null,
)
