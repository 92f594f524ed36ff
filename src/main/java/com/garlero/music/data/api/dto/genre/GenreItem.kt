package com.garlero.music.data.api.dto.genre

import com.google.gson.annotations.SerializedName

/**
 * One music genre of the song server. Every field is nullable, so missing keys yield null.
 */
data class GenreItem(
	@SerializedName("id") val id: String? = null,
	@SerializedName("icon_url") val iconUrl: String? = null,
	@SerializedName("photo_original_url") val photoOriginalUrl: String? = null,
	@SerializedName("photo_thumb_url") val photoThumbUrl: String? = null,
	@SerializedName("position") val position: Int? = null,
	@SerializedName("title") val title: String? = null,
	@SerializedName("translations") val translations: List<TranslationsItem>? = null
)
