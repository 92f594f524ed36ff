package editor

/**
 * Told when the collage's cell selection changes: selected is whether a cell is selected,
 * imageSelected whether that cell shows an image.
 */
fun interface EditorVMToggle {
    fun onSelectionChanged(selected: Boolean, imageSelected: Boolean)
}
