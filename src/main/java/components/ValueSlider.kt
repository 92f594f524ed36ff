package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * A slider from [min] to [max] in steps of [step] (0: continuous), showing [value] and reporting
 * each new value to [onValueChange]; [label], when given, is shown above it.
 */
@Composable
fun ValueSlider(label: String?, min: Float, max: Float, step: Float, value: Float, onValueChange: (Float) -> Unit) {
    Column {
        if (label != null) {
            Text(label)
        }
        val steps = if (step > 0f) (((max - min) / step).toInt() - 1).coerceAtLeast(0) else 0
        Slider(value = value, onValueChange = onValueChange, valueRange = min..max, steps = steps)
    }
}
