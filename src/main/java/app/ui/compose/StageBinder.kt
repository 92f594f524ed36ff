/*
 * Copies a stage, a disabled flag and the current stageTime value onto a StageView2, so it can be
 * passed wherever a (StageView2) -> Unit is expected.
 */
package app.ui.compose

import androidx.compose.runtime.State
import app.stage.StageView
import app.stage.StageView2

class StageBinder(val stage: StageView, val disabled: Boolean, val stageTime: State<Long>) : (StageView2) -> Unit {
    override fun invoke(view: StageView2) {
        view.apply {
            this.stage = this@StageBinder.stage
            this.disabled = this@StageBinder.disabled
            this.stageTime = this@StageBinder.stageTime.value
        }
    }
}
