/*
 * Keeps the hosting view's screen-on flag set while composed and mirrors that flag in a remembered
 * ScreenHolder's state.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

/** Keeps the device screen on while the calling composable stays composed. */
@Composable
fun rememberScreenHolder(): ScreenHolder {
    val holder = remember { ScreenHolder() }
    val view = LocalView.current
    // Keyed on the view, so a new view clears the old one's flag before setting its own.
    DisposableEffect(view) {
        view.keepScreenOn = true
        holder.mutableState.value = true
        onDispose {
            view.keepScreenOn = false
            holder.mutableState.value = false
        }
    }
    return holder
}
