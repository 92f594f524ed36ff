/*
 * Holds an artwork object as Gson parses it: color strings, pixel width and height, and a url,
 * each nullable so absent keys stay null.
 */
package com.garlero.music.data.api.dto.apple.songsforgenre

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, which lets Gson
 * create instances and fill each field by its SerializedName key.
 */
data class Artwork(

    @field:SerializedName("textColor1")
    val textColor1: String? = null,

    @field:SerializedName("bgColor")
    val bgColor: String? = null,

    @field:SerializedName("textColor4")
    val textColor4: String? = null,

    @field:SerializedName("textColor2")
    val textColor2: String? = null,

    @field:SerializedName("textColor3")
    val textColor3: String? = null,

    @field:SerializedName("width")
    val width: Int? = null,

    @field:SerializedName("url")
    val url: String? = null,

    @field:SerializedName("height")
    val height: Int? = null
)
