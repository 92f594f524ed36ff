package app.ui.graphics

/**
 * Which segment a split node divides along: 16 a horizontal segment through the vertical centre,
 * 17 a vertical segment through the horizontal centre, any other kind the top-left to
 * bottom-right diagonal (see SplitCollageNode.layout).
 */
class RefreshSegment(@JvmField val kind: Int) {
    override fun equals(other: Any?): Boolean = other is RefreshSegment && other.kind == kind

    override fun hashCode(): Int = kind

    override fun toString(): String = "RefreshSegment($kind)"
}
