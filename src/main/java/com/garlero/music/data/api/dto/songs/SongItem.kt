/*
 * Gson model of one song entry; every field is nullable and defaults to null, so a missing key
 * yields null.
 */
package com.garlero.music.data.api.dto.songs

import com.google.gson.annotations.SerializedName
import com.garlero.music.data.api.dto.genre.GenreItem
import com.garlero.music.data.api.dto.genre.TranslationsItem

/**
 * year is typed Any, so Gson keeps whatever JSON type arrives: for example, a number becomes
 * Double and a string stays String.
 */
data class SongItem(

	@SerializedName("song") val song: String? = null,

	@SerializedName("song_m4a") val songM4A: String? = null,

	@SerializedName("fragment") val fragment: String? = null,

	@SerializedName("artist") val artist: String? = null,

	@SerializedName("year") val year: Any? = null,

	@SerializedName("translations") val translations: List<TranslationsItem>? = null,

	@SerializedName("genre") val genre: GenreItem? = null,

	@SerializedName("length") val length: Double? = null,

	@SerializedName("id") val id: String? = null,

	@SerializedName("title") val title: String? = null
)
