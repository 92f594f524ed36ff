/*
 * Gson fills each JSON background entry into this class by its snake_case keys; every field is
 * nullable with a null default, so any key missing from the response stays null.
 */
package com.ixnerex.backgrounds.data.api.dto

import com.google.gson.annotations.SerializedName

data class GetBackgroundsRespItem(
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("images_url")
    val imagesUrl: List<String>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("free")
    val free: Boolean? = null
)
