package node

/** The draw scope of a content-drawing modifier (it can draw the content it wraps). */
typealias ContentDrawer = androidx.compose.ui.graphics.drawscope.ContentDrawScope
