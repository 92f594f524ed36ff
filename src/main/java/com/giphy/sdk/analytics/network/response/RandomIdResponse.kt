package com.giphy.sdk.analytics.network.response

import com.google.gson.annotations.SerializedName

/** The answer of the randomid endpoint: the random id that identifies this install. */
class RandomIdResponse(val data: RandomId? = null) {
    class RandomId(@SerializedName("random_id") val randomId: String? = null)
}
