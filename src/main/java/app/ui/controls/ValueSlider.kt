package app.ui.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** A slider from [min] to [max] in steps of [step] at [value]; moving it hands the value to [onChange]. */
@Composable
fun ValueSlider(modifier: Modifier?, min: Float, max: Float, step: Float, value: Float, onChange: (Float) -> Unit) {
    val steps = if (step > 0f) ((max - min) / step).roundToInt() - 1 else 0
    Slider(
        value = value.coerceIn(min, max),
        onValueChange = onChange,
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp),
        valueRange = min..max,
        steps = steps.coerceAtLeast(0),
    )
}
