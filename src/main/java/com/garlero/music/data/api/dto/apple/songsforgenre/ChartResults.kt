package com.garlero.music.data.api.dto.apple.songsforgenre

import com.google.gson.annotations.SerializedName

/**
 * The charts of the requested types; songs holds one entry per songs chart.
 */
data class ChartResults(

	@field:SerializedName("songs")
	val songs: List<ChartSongs>? = null
)
