/*
 * Wraps a response's meta counts and its list of song results.
 */
package com.garlero.music.data.api.dto.songs

import com.google.gson.annotations.SerializedName

data class SongsData(

	@SerializedName("meta") val meta: Meta? = null,

	@SerializedName("results") val results: List<SongItem>? = null
)
