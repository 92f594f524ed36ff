package layout

/** Maps positions between the screen and a layout. */
interface Coordinates {
    /** [position] (a packed Offset) on screen, in the layout's own coordinates. */
    fun screenToLocal(position: Long): Long
}
