/*
 * Holds one category and its sticker list as decoded by Gson. It has the same category properties
 * as the categories list entry, plus stickers.
 */
package com.garlero.staticsticker.data.api.dto.sticker

import com.google.gson.annotations.SerializedName

/**
 * Stickers is a nullable list of nullable items, so callers must handle both a missing key and
 * null entries inside the array. Color is Any?, so it arrives as Gson's generic value rather than
 * as Color.
 */
data class GetStickersFromCategoryResp(

	@SerializedName("background_image_url")
	val backgroundImageUrl: String? = null,

	@SerializedName("image_thumbnail_url")
	val imageThumbnailUrl: String? = null,

	@SerializedName("color")
	val color: Any? = null,

	@SerializedName("image_url")
	val imageUrl: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("preview_image_url")
	val previewImageUrl: String? = null,

	@SerializedName("theme")
	val theme: String? = null,

	@SerializedName("stickers")
	val stickers: List<StickersItem?>? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("position")
	val position: Int? = null,

	@SerializedName("free")
	val free: Boolean? = null
)
