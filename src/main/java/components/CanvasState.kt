package components

import androidx.compose.runtime.MutableState
import app.ui.compose.SliderStates

/**
 * The text canvas' slider values: startValue the corner radius, midValue the vertical and
 * endValue the horizontal padding, offsetX/offsetY the background offset.
 */
typealias CanvasState = SliderStates

/** The canvas' horizontal padding. */
@Suppress("UNCHECKED_CAST")
val SliderStates.width: MutableState<Float>
    get() = endValue as MutableState<Float>

/** The canvas' vertical padding. */
@Suppress("UNCHECKED_CAST")
val SliderStates.height: MutableState<Float>
    get() = midValue as MutableState<Float>

/** The canvas' horizontal offset. */
@Suppress("UNCHECKED_CAST")
val SliderStates.x: MutableState<Float>
    get() = offsetX as MutableState<Float>

/** The canvas' vertical offset. */
@Suppress("UNCHECKED_CAST")
val SliderStates.y: MutableState<Float>
    get() = offsetY as MutableState<Float>

/** The canvas' corner radius. */
@Suppress("UNCHECKED_CAST")
val SliderStates.cornerRadius: MutableState<Float>
    get() = startValue as MutableState<Float>
