package app.billing.ui

import androidx.compose.runtime.Composable

/** Runs a screen given as a lowered composable lambda. */
object CursorUtil {
    /** Builds the screen's lambda with [content] and runs it in place. */
    @Composable
    fun Wrapper(content: () -> Any) {
        @Suppress("UNCHECKED_CAST")
        (content() as @Composable () -> Unit)()
    }
}
