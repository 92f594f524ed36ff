package com.ixnerex.fontly.data.api.dto.fonts

import com.google.gson.annotations.SerializedName

/** Body of the "content used" report: the kind of content ("Font") and its id. */
data class TrackFontUsedRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: Int,
)
