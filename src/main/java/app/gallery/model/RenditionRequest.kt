package app.gallery.model

import com.giphy.sdk.core.models.enums.RenditionType

/**
 * Pairs a rendition type with the action to take once that rendition has loaded.
 */
class RenditionRequest(
	val type: RenditionType,
	val actionIfLoaded: LoadedAction
)
