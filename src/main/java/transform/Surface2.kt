package transform

/** The transform of a DrawContext (clip, translate, scale...) under an invented name. */
typealias Surface2 = androidx.compose.ui.graphics.drawscope.DrawTransform
