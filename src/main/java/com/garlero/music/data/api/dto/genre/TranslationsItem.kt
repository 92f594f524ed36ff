package com.garlero.music.data.api.dto.genre

import com.google.gson.annotations.SerializedName

/**
 * A genre or song title in one language; both fields may be null.
 */
data class TranslationsItem(
	@SerializedName("lang") val lang: String? = null,
	@SerializedName("title") val title: String? = null
)
