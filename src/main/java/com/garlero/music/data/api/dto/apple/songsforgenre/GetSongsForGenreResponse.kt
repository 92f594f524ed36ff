package com.garlero.music.data.api.dto.apple.songsforgenre

import com.google.gson.annotations.SerializedName

/**
 * The charts response of a genre; results is null when the key is absent.
 */
data class GetSongsForGenreResponse(

	@field:SerializedName("results")
	val results: ChartResults? = null
)
