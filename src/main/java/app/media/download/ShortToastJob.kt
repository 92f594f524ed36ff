/*
 * Shows a message in a short snackbar; the call suspends until the snackbar is dismissed.
 */
package app.media.download

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
suspend fun showShortToast(toaster: SnackbarHostState, message: String) {
    toaster.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short,
    )
}
