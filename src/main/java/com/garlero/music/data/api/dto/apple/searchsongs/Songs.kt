/*
 * A page of song entries plus next and href strings; entries reuse the songsforgenre DataItem, not
 * the genre one.
 */
package com.garlero.music.data.api.dto.apple.searchsongs

import com.google.gson.annotations.SerializedName
import com.garlero.music.data.api.dto.apple.songsforgenre.DataItem

data class Songs(
    @SerializedName("next") val next: String? = null,
    @SerializedName("data") val data: List<DataItem>? = null,
    @SerializedName("href") val href: String? = null,
)
