package androidx.compose.foundation.gestures

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** R8 holder of Draggable.kt. */
object a_2 {
    /**
     * draggable(state, orientation, enabled, reverseDirection, interactionSource) with R8's default
     * mask: bit 2 enabled (true), bit 3 reverseDirection (false), bit 4 interactionSource (null),
     * bit 5 the drag callbacks (no-ops) take the library defaults.
     */
    @JvmStatic
    fun c(
        modifier: Modifier,
        state: DraggableState,
        orientation: Orientation,
        enabled: Boolean,
        reverseDirection: Boolean,
        interactionSource: MutableInteractionSource?,
        mask: Int,
    ): Modifier =
        modifier.draggable(
            state = state,
            orientation = orientation,
            enabled = if (mask and 4 != 0) true else enabled,
            interactionSource = if (mask and 16 != 0) null else interactionSource,
            reverseDirection = if (mask and 8 != 0) false else reverseDirection,
        )
}
