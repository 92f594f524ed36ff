package com.garlero.music.data.api.dto.apple.songsforgenre

import com.google.gson.annotations.SerializedName

/**
 * One preview clip of a song: url is the audio file that can be played or downloaded.
 */
data class PreviewsItem(

	@field:SerializedName("url")
	val url: String? = null
)
