/*
 * Gson maps each JSON key onto these properties through @SerializedName, and every property
 * defaults to null, so a missing key stays null.
 */
package com.garlero.staticsticker.data.api.dto.sticker

import com.google.gson.annotations.SerializedName

data class Color(

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("gradient")
	val gradient: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("paint")
	val paint: String? = null,

	@SerializedName("id")
	val id: Int? = null
)
