package layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/** Placement within a placement scope, as a static call. */
object Layout {
    /** [scope]: item.place(position), the offset packed as IntOffset packs it. */
    @JvmStatic
    fun place(scope: Placeable.PlacementScope, item: Placeable, position: Long) {
        with(scope) { item.place(IntOffset((position shr 32).toInt(), position.toInt())) }
    }
}
