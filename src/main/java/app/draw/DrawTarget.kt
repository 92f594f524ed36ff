package app.draw

/** What is drawn on (Compose's DrawScope). */
typealias DrawTarget = androidx.compose.ui.graphics.drawscope.DrawScope
