// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): which rendition of a GIF to load.
package com.giphy.sdk.core.models.enums

enum class RenditionType {
    original,
    fixedWidth,
    fixedHeight,
    downsized,
    preview,
}
