/*
 * Holds one shape tap as a callable action. It records the chosen id, puts the label back into
 * INPUT handling when the id is 0, and loads and centres any non-blank SVG path.
 */
package app.valrorix

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.stage.InputHandleMode
import app.stage.StageView

import app.stagelabel.StagePathLabel

class SelectModeAction(
    private val valueState: MutableState<Int>,
    private val newValue: Int,
    private val labelState: State<StagePathLabel?>,
    private val model: ValroRixModel,
    private val onChange: StageView,
) : () -> Unit {
    override fun invoke() {
        if (valueState.value != newValue) {
            valueState.value = newValue
        }

        if (newValue == 0) {
            labelState.value?.also {
                it.handleType = InputHandleMode.INPUT
            }
        }

        // A blank path, as on the Custom model, leaves the label's current path and position
        // unchanged.
        if (model.svgPathStr.isNotBlank()) {
            labelState.value?.also {
                it.setPathData(model.svgPathStr)
                onChange.centerElement(it)
            }
        }
    }
}
