/*
 * Gson maps a JSON object's "data" array into nullable DataItem entries, reusing the songsforgenre
 * model.
 */
package com.garlero.music.data.api.dto.apple.songbyid

import com.google.gson.annotations.SerializedName
import com.garlero.music.data.api.dto.apple.songsforgenre.DataItem


data class GetSongByIdResponse(

    @field:SerializedName("data")
    val data: List<DataItem?>? = null
)
