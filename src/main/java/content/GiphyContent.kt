package content

/** A GIF or sticker of GIPHY. */
typealias GiphyContent = com.giphy.sdk.core.models.Media
