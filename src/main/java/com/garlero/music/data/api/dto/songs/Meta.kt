/*
 * Holds the total song count from key total_songs; null when absent.
 */
package com.garlero.music.data.api.dto.songs

import com.google.gson.annotations.SerializedName

data class Meta(

	@SerializedName("total_songs") val totalSongs: Int? = null
)
