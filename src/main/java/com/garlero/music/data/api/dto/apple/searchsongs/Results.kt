/*
 * Search result block holding songs and the string lists order and rawOrder, all nullable.
 */
package com.garlero.music.data.api.dto.apple.searchsongs

import com.google.gson.annotations.SerializedName

data class Results(
    @SerializedName("songs") val songs: Songs? = null,
    @SerializedName("rawOrder") val rawOrder: List<String>? = null,
    @SerializedName("order") val order: List<String>? = null,
)
