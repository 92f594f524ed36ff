/*
 * Installs a selection delegate bound to this producer and, once the channel closes, clears the
 * owner's selection state again.
 */
package app.render2

import app.collage.CollageElement
import app.ui.graphics.ViewDelegate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@Suppress("UNCHECKED_CAST")
suspend fun ProducerScope<Any?>.overlaySuspendCoroutine(owner: CollageElement) {
    owner.selectionState = ViewDelegate(this, 4)
    awaitClose(RenderAction(owner, 1) as () -> Unit)
}
