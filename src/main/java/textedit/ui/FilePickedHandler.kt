/*
 * Reacts to a picked font file: it records the file path, points the current stage label at it,
 * recenters that label on the stage, then asks the view model to rebuild the label in a coroutine.
 */
package textedit.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.stage.StageView
import app.stagelabel.StagePathLabel
import com.garlero.textedit.TextEditVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

class FilePickedHandler(
    private val scope: CoroutineScope,
    private val typefacePathState: MutableState<String?>,
    private val labelState: State<StagePathLabel?>,
    private val stageState: MutableState<StageView>,
    private val vm: TextEditVM,
) : (File, Boolean) -> Unit {
    override fun invoke(file: File, isCustom: Boolean) {
        typefacePathState.value = file.absolutePath
        // With no current label, this line and the next do nothing, while the path update and the
        // coroutine still run.
        labelState.value?.fontFamily = file.absolutePath
        labelState.value?.let { stageState.value.centerElement(it) }
        scope.launch { vm.buildLabel(file) }
    }
}
