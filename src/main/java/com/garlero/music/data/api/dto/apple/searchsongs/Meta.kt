/*
 * Search metadata wrapper holding a nested Results object, which is null when absent.
 */
package com.garlero.music.data.api.dto.apple.searchsongs

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("results") val results: Results? = null,
)
