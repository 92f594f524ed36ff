package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState

/**
 * Hands [value] to [onValue] once it enters the composition and again each time it changes; the
 * newest [onValue] is the one called.
 */
@Composable
fun <T> ProvideContent(value: T, onValue: (T) -> Unit) {
    val currentOnValue = rememberUpdatedState(onValue)
    LaunchedEffect(value) {
        currentOnValue.value(value)
    }
}
