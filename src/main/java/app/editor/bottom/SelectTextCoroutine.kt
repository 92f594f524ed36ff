/*
 * Suspends on showSnackbar, using selectStickerDescription when is1text is true and
 * selectAnotherStickerDescription otherwise.
 */
package app.editor.bottom

internal suspend fun androidx.compose.material.SnackbarHostState.selectTextCoroutine(
    selectStickerDescription: String, selectAnotherStickerDescription: String, is1text: Boolean
) {
    showSnackbar(
        if (is1text) selectStickerDescription else selectAnotherStickerDescription
    )
}
