/*
 * Runs the library's rememberInfiniteTransition with label in the given composer and returns the
 * transition it remembers there, the same instance across recompositions.
 */
package app.ui.compose

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** rememberInfiniteTransition(label), lowered. */
@Suppress("UNCHECKED_CAST")
fun rememberInfiniteTransition(label: String, composer: Composer, changed: Int): InfiniteTransition {
    val body: @Composable () -> InfiniteTransition = {
        androidx.compose.animation.core.rememberInfiniteTransition(label)
    }
    return (body as (Composer, Int) -> InfiniteTransition).invoke(composer, 0)
}
