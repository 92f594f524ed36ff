/*
 * Search response in which the same Results type is read both at top level and inside meta.
 */
package com.garlero.music.data.api.dto.apple.searchsongs

import com.google.gson.annotations.SerializedName

data class SearchSongsResponse(
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("results") val results: Results? = null,
)
