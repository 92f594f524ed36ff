package app.node

import androidx.compose.ui.unit.IntSize

/** A measured layout node of the modifier chain (Compose's LayoutModifierNode, as bounds are asked of it). */
interface MultipartParser {
    fun isAttached(): Boolean

    val measuredSize: IntSize
}
