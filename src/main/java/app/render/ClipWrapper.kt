/*
 * Pairs a clip with its id and a layer; clips are sorted by layer, and the layer defaults to 1.
 */
package app.render

import render.RenderClip

data class ClipWrapper(
    val clip: RenderClip,
    val id: String,
    val layer: Int = 1
)
