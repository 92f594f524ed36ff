package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState

/**
 * Calls [onChange] with [value] when this enters the composition and again each time [value]
 * changes (the newest [onChange] is used).
 */
@Composable
fun <T> OnChange(value: T, onChange: (T) -> Any?) {
    val current = rememberUpdatedState(onChange)
    LaunchedEffect(value) {
        current.value(value)
    }
}
