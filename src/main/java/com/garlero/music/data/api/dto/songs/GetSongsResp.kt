/*
 * Top-level Gson model of a songs response: payload plus untyped errors.
 */
package com.garlero.music.data.api.dto.songs

import com.google.gson.annotations.SerializedName

data class GetSongsResp(

	@SerializedName("data") val data: SongsData? = null,

	@SerializedName("errors") val errors: Any? = null
)
