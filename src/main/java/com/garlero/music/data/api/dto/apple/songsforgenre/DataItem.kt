/*
 * Wraps one resource entry: its id, href and type strings plus the nested Attributes.
 */
package com.garlero.music.data.api.dto.apple.songsforgenre

import com.google.gson.annotations.SerializedName

/**
 * GetSongByIdResponse also uses this type, so both response shapes parse into the same entries.
 */
data class DataItem(

    @field:SerializedName("attributes")
    val attributes: Attributes? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("href")
    val href: String? = null,

    @field:SerializedName("type")
    val type: String? = null
)
