// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): the kinds of media a GIF search
// can return.
package com.giphy.sdk.core.models.enums

enum class MediaType {
    gif,
    sticker,
    text,
    emoji,
    video;

    /** The value the content server takes as the "type" query parameter. */
    val queryValue: String get() = name
}
