package app.media.download

import Q.d2_2
import Q.m2_2

/**
 * Callers pass only the message, and the duration is always Short.
 */
suspend fun showShortToast(toaster: m2_2, message: String) {
    toaster.showSnackbar(
        message = message,
        duration = d2_2.Short,
    )
}
