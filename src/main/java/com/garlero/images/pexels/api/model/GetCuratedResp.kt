/*
 * Gson model of one page of curated photos: page number, page size, total results, next-page link
 * and the photos, each nullable and null when the key is absent.
 */
package com.garlero.images.pexels.api.model

import com.google.gson.annotations.SerializedName

data class GetCuratedResp(

	@field:SerializedName("next_page")
	val nextPage: String? = null,

	@field:SerializedName("per_page")
	val perPage: Int? = null,

	@field:SerializedName("page")
	val page: Int? = null,

	@field:SerializedName("photos")
	val photos: List<PhotosItem?>? = null,

	@field:SerializedName("total_results")
	val totalResults: Int? = null
)
