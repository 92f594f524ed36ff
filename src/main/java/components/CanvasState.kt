package components

/**
 * The text canvas' slider values: startValue the corner radius, midValue the vertical and
 * endValue the horizontal padding, offsetX/offsetY the background offset.
 */
typealias CanvasState = app.ui.compose.SliderStates
