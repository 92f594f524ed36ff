@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sheets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/**
 * A modal bottom sheet as its semantics read it: [state] is the sheet's drag state (its
 * AnchoredDraggableState, internal to material) with the current value and the anchors.
 */
@OptIn(ExperimentalMaterialApi::class)
class Sheet(val sheetState: ModalBottomSheetState) {
    val state = DragState()

    /** Hides the sheet. */
    suspend fun hide() = sheetState.hide()

    /** Expands the sheet fully. */
    suspend fun expand() = sheetState.expand()

    /** Expands the sheet halfway. */
    suspend fun halfExpand() = sheetState.halfExpand()

    /** The sheet's drag state. */
    inner class DragState {
        /** The value the sheet rests at. */
        val currentValue: State<ModalBottomSheetValue> = derivedStateOf { sheetState.currentValue }

        /** The anchors the sheet can rest at. */
        fun anchors(): Anchors = Anchors(
            ModalBottomSheetValue.entries
                .filter { sheetState.anchoredDraggableState.anchors.hasAnchorFor(it) }
                .associateWith { sheetState.anchoredDraggableState.anchors.positionOf(it) }
        )
    }

    /** The position of each state the sheet can rest at. */
    class Anchors(val positions: Map<ModalBottomSheetValue, Float>)
}
