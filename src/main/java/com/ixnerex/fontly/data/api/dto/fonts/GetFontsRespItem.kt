package com.ixnerex.fontly.data.api.dto.fonts

import com.google.gson.annotations.SerializedName

/**
 * One font of the fonts list. Every field is nullable with a default, so a key missing from the
 * JSON leaves that property null.
 */
data class GetFontsRespItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("file_url")
    val fileUrl: String? = null,
    @SerializedName("file_android_url")
    val fileAndroidUrl: String? = null,
    @SerializedName("background_url")
    val backgroundUrl: String? = null,
    @SerializedName("mini_image_url")
    val miniImageUrl: String? = null,
    @SerializedName("story_image_url")
    val storyImageUrl: String? = null,
    @SerializedName("story_background_image_url")
    val storyBackgroundImageUrl: String? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("free")
    val free: Boolean? = null,
    @SerializedName("colors")
    val colors: List<String>? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
)
