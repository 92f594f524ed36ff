/*
 * Wraps a Material Button for lowered callers. The body runs inside a restart group, and a
 * MusicLambda holding all five arguments, the changed flags and kind 3 is registered as the
 * restart scope.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.compose.MusicLambda

/** A button of [shape] and [padding] around [content]; a tap runs [onClick]. Lowered form. */
@Suppress("UNCHECKED_CAST")
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Any?,
    shape: Shape,
    padding: PaddingValues,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(2093116020)
    // The result of onClick is dropped. content is treated as a composable with a RowScope
    // receiver, which is the receiver Button gives its content.
    val body: @Composable () -> Unit = {
        Button(onClick = { onClick() }, modifier = modifier, shape = shape, contentPadding = padding) {
            (content as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit)()
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    restart.endRestartGroup()?.updateScope(
        MusicLambda(modifier, onClick, shape, padding, content, changed, 3) as (Composer, Int) -> Unit
    )
}
