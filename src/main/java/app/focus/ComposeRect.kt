package app.focus

/** compose-ui's geometry Rect (left, top, right, bottom). */
typealias ComposeRect = androidx.compose.ui.geometry.Rect
