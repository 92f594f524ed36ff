/*
 * Holds one sticker category entry from a JSON response, with Gson binding each snake_case key to
 * its property through @SerializedName.
 */
package com.garlero.staticsticker.data.api.dto.sticker

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so missing keys leave nulls. Color is typed
 * Any?, so Gson fills it with a generic value such as a map, string or number, not with the Color
 * class.
 */
data class GetStickerCategoriesRespItem(

	@SerializedName("background_image_url")
	val backgroundImageUrl: String? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("image_thumbnail_url")
	val imageThumbnailUrl: String? = null,

	@SerializedName("color")
	val color: Any? = null,

	@SerializedName("image_url")
	val imageUrl: String? = null,

	@SerializedName("preview_image_url")
	val previewImageUrl: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("theme")
	val theme: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("position")
	val position: Int? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("free")
	val free: Boolean? = null
)
