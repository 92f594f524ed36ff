package app.editor.bottom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.compose.MusicLambda

/**
 * The edit buttons of a collage cell in a toolbar row: replace, swap, reflect and rotate (see
 * photoActions). Lowered form.
 */
@Suppress("UNCHECKED_CAST")
fun RowScope.CollageEditButtons(
    onReplace: () -> Any?,
    onSwap: () -> Any?,
    onReflect: () -> Any?,
    onRotate: () -> Any?,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1251862375)
    val body: @Composable () -> Unit = {
        photoActions({ onReplace() }, { onSwap() }, { onReflect() }, { onRotate() }, true)
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    val scope = this
    restart.endRestartGroup()?.updateScope(
        MusicLambda(scope, onReplace, onSwap, onReflect, onRotate, changed, 4) as (Composer, Int) -> Unit
    )
}
