package controls

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.garlero.sidebyside.R

/**
 * A "spacing" label over a slider. A null [valueRange] is the letter-spacing range, -0.5 to 1 em;
 * a null [modifier] is the plain Modifier.
 */
@Composable
fun LabeledSpacing(
    modifier: Modifier?,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>?,
    onValueChange: (Float) -> Unit,
) {
    Column(modifier ?: Modifier) {
        Text(stringResource(R.string.spacing), fontSize = 12.sp)
        Slider(value = value, onValueChange = onValueChange, valueRange = valueRange ?: -0.5f..1f)
    }
}
