/*
 * Gson model of one photo: its source renditions, size, average color, photographer name, link and
 * id, page URL, and liked flag. Every field is nullable with a null default, so a key missing from
 * the JSON leaves that field null.
 */
package com.garlero.images.pexels.api.model

import com.google.gson.annotations.SerializedName

data class PhotosItem(

	@field:SerializedName("src")
	val src: Src? = null,

	@field:SerializedName("width")
	val width: Int? = null,

	@field:SerializedName("avg_color")
	val avgColor: String? = null,

	@field:SerializedName("photographer")
	val photographer: String? = null,

	@field:SerializedName("photographer_url")
	val photographerUrl: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("photographer_id")
	val photographerId: Int? = null,

	@field:SerializedName("liked")
	val liked: Boolean? = null,

	@field:SerializedName("height")
	val height: Int? = null
)
