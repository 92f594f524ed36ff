package com.garlero.music.data.api.dto.apple.songsforgenre

import com.google.gson.annotations.SerializedName

/**
 * The catalog id and kind ("song") of an item; both null when absent.
 */
data class PlayParams(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("kind")
	val kind: String? = null
)
