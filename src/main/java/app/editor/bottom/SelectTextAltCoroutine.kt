/*
 * Shows a snackbar with one of two messages, chosen by is1text, and suspends until showSnackbar
 * returns.
 */
package app.editor.bottom

internal suspend fun androidx.compose.material.SnackbarHostState.selectTextAltCoroutine(
    selectTextDescription: String, selectAnotherTextDescription: String, is1text: Boolean
) {
    showSnackbar(
        if (is1text) selectTextDescription else selectAnotherTextDescription
    )
}
