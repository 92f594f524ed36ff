/*
 * Gson model of the genre list response: genres under "data", and errors kept untyped.
 */
package com.garlero.music.data.api.dto.genre

import com.google.gson.annotations.SerializedName

data class GetMusicGenreResp(
	@SerializedName("data") val data: List<GenreItem>? = null,
	@SerializedName("errors") val errors: Any? = null
)
