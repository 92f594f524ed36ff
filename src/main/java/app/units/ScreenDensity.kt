package app.units

/** Compose's Density (pixels per dp and per sp). */
typealias ScreenDensity = androidx.compose.ui.unit.Density

/** [px] pixels in dp (Density.toDp), as the Dp's raw value. */
fun ScreenDensity.pxToDp(px: Int): Float = px.toDp().value
