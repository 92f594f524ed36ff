/*
 * Top-level genre response; data stays null when the JSON lacks that key.
 */
package com.garlero.music.data.api.dto.apple.genre

import com.google.gson.annotations.SerializedName

data class GetGenresResponse(
    @SerializedName("data") val data: List<DataItem>? = null,
)
