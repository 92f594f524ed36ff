package com.ixnerex.fontly.data.api.dto.colors

import com.google.gson.annotations.SerializedName

/** Body of the colours list response: { "data": { "results": [...] } }. */
data class GetColorsResp(
    @SerializedName("data")
    val data: ColorsRespData? = null,
)
