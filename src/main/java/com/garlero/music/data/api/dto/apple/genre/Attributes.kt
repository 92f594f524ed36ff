/*
 * Gson-mapped genre attributes: every field is nullable, so absent JSON keys leave null.
 */
package com.garlero.music.data.api.dto.apple.genre

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("parentName") val parentName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("parentId") val parentId: String? = null,
)
