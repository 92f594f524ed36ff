package arrange

/** Compose's padding values under an invented name. */
typealias InnerPadding = androidx.compose.foundation.layout.PaddingValues
