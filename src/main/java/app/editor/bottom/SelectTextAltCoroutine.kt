package app.editor.bottom

import material.SnackbarHostState

/**
 * Shows the text message when is1text is true, otherwise the other one.
 */
internal suspend fun SnackbarHostState.selectTextAltCoroutine(
    selectTextDescription: String, selectAnotherTextDescription: String, is1text: Boolean
) {
    showSnackbar(
        if (is1text) selectTextDescription else selectAnotherTextDescription
    )
}
