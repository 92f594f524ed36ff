/*
 * Gson holder for one sticker from an API response. The @field: target puts each name on the
 * backing field, where Gson reads it. Every value may be null, and the timestamps stay unparsed
 * strings.
 */
package com.garlero.staticsticker.data.api.dto.sticker

import com.google.gson.annotations.SerializedName

data class StickersItem(

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("image_thumbnail_url")
	val imageThumbnailUrl: String? = null,

	@field:SerializedName("image_url")
	val imageUrl: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("position")
	val position: Int? = null
)
