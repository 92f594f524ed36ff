package app.style

typealias ItemShape = androidx.compose.ui.graphics.Shape
