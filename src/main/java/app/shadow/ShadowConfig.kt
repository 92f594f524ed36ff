package app.shadow

import com.google.gson.annotations.SerializedName

/** The stored form of a [ShadowStyle]; the SerializedName keys must match stored JSON. */
data class ShadowConfig(
    @SerializedName("radius") val radius: Float,
    @SerializedName("dx") val dx: Float,
    @SerializedName("dy") val dy: Float,
    @SerializedName("color") val color: Int,
)
