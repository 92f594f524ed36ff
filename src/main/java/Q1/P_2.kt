package Q1

/**
 * A text field's selection: [g] gives its current state (p()); unless that is a [Q_2], a new
 * value shows the selection handles (d).
 */
class P_2(@JvmField val g: Source) {
    /** The current selection state. */
    fun interface Source {
        fun p(): Any?
    }

    var handlesVisible: Boolean = false
        private set

    companion object {
        @JvmStatic
        fun d(selection: P_2, visible: Boolean) {
            selection.handlesVisible = visible
        }
    }
}
