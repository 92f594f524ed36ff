package graphics

/** Compose's shape under an invented name. */
typealias OutlineShape = androidx.compose.ui.graphics.Shape
