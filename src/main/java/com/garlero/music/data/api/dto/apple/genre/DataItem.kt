/*
 * One genre entry as Gson reads it, with attributes plus id, href and type, all nullable.
 */
package com.garlero.music.data.api.dto.apple.genre

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("attributes") val attributes: Attributes? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("href") val href: String? = null,
    @SerializedName("type") val type: String? = null,
)
