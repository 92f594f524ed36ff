package app.editor

import androidx.compose.runtime.State

/**
 * Whether the element panel replaces the tool panel: an element of the elements stage is
 * selected, or a collage cell is (the cell tools are expanded).
 */
class PanelVisibilityCalculation(
    private val selection: State<*>,
    private val panelExpanded: State<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = selection.value != null || panelExpanded.value == true
}
