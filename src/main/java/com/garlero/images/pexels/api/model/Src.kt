package com.garlero.images.pexels.api.model

import com.google.gson.annotations.SerializedName

/**
 * The URLs of one photo at each size the service offers; absent keys stay null.
 */
data class Src(

	@field:SerializedName("original")
	val original: String? = null,

	@field:SerializedName("large2x")
	val large2x: String? = null,

	@field:SerializedName("large")
	val large: String? = null,

	@field:SerializedName("medium")
	val medium: String? = null,

	@field:SerializedName("small")
	val small: String? = null,

	@field:SerializedName("portrait")
	val portrait: String? = null,

	@field:SerializedName("landscape")
	val landscape: String? = null,

	@field:SerializedName("tiny")
	val tiny: String? = null
)
