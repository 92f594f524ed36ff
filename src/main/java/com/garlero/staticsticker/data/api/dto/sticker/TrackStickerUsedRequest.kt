/*
 * Gson request body naming what a sticker use relates to, as a type and an id.
 */
package com.garlero.staticsticker.data.api.dto.sticker

import com.google.gson.annotations.SerializedName

data class TrackStickerUsedRequest(
    @field:SerializedName("relation_type")
    val relationType: String? = null,
    @field:SerializedName("relation_id")
    val relationId: Int? = null,
)
