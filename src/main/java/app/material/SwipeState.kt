package app.material

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The state of a component dragged between anchors (Compose's AnchoredDraggableState): the anchor
 * position of each value, the current and the target value, and the drag's offset and velocity.
 */
class SwipeState(private val anchorPositions: Map<Any?, Float>, initialValue: Any?) {
    val dragScope = DragScope()
    private val currentValue = mutableStateOf(initialValue)
    private val targetValue = mutableStateOf<Any?>(null)

    fun anchors(): Anchors = Anchors(anchorPositions)

    fun setCurrent(value: Any?) {
        currentValue.value = value
    }

    fun setTarget(value: Any?) {
        targetValue.value = value
    }

    /** The scope that drags run in: the state they move. */
    class DragScope {
        val state = DragState()
    }

    /** The offset of the dragged component and the velocity it was last moving at. */
    class DragState {
        val offsetState = FloatValue(Float.NaN)
        val velocityState = FloatValue(0f)
    }

    /** A float held in snapshot state. */
    class FloatValue(initial: Float) {
        private val state = mutableFloatStateOf(initial)

        val value: Float
            get() = state.floatValue

        fun set(value: Float) {
            state.floatValue = value
        }
    }

    /** The anchors: the position of each value. */
    class Anchors(private val positions: Map<Any?, Float>) {
        /** The position of [value], or NaN when it has no anchor. */
        fun positionOf(value: Any?): Float = positions[value] ?: Float.NaN
    }
}
