package app.listeners

import editor.EditorVMToggle

/**
 * Told when the cell selection of a copied collage ([element]) changes; keeps the last state
 * ([kind] 3 names this listener among the merged ones).
 */
class ElementListener(val element: Any?, val kind: Int) : EditorVMToggle {
    var selected: Boolean = false
        private set
    var imageSelected: Boolean = false
        private set

    override fun onSelectionChanged(selected: Boolean, imageSelected: Boolean) {
        this.selected = selected
        this.imageSelected = imageSelected
    }
}
