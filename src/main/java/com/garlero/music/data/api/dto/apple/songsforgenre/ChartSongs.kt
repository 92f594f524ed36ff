package com.garlero.music.data.api.dto.apple.songsforgenre

import com.google.gson.annotations.SerializedName

/**
 * One songs chart of a genre: its name and id and one page of its songs.
 */
data class ChartSongs(

	@field:SerializedName("chart")
	val chart: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("data")
	val data: List<DataItem>? = null,

	@field:SerializedName("href")
	val href: String? = null,

	@field:SerializedName("next")
	val next: String? = null
)
