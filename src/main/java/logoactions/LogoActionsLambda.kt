/*
 * Draws a single check icon button for an action row. A press passes the view model's current logo
 * path to the picker, clears selectedState, and then calls onClose, in that order.
 */
package logoactions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import com.garlero.chooselogo.LogoChooseVM
import logos.LogoPicker

/**
 * The logo bar's action (a lowered RowScope lambda): done hands the chosen logo's path to
 * [picker], clears [selectedState] and closes through [onClose].
 */
class LogoActionsLambda(
    private val onClose: () -> Any?,
    private val state: MutableState<Any?>,
    private val viewModel: LogoChooseVM,
    private val selectedState: MutableState<Any?>,
    private val picker: LogoPicker,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The path is read when the button is pressed. A LiveData with nothing posted yields null,
        // which LogoPicker takes as clearing the logo.
        val body: @Composable () -> Unit = {
            IconButton(onClick = {
                picker.pick((viewModel.logoPathState as LiveData<String>).value)
                selectedState.value = null
                onClose()
            }) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
        // The body runs in the caller's composer with changed flags of 0.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
