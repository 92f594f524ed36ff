/*
 * Installs a hover delegate bound to this producer and clears the owner's hover state once the
 * channel closes.
 */
package app.render2

import app.collage.CollageElement
import app.ui.graphics.ViewDelegate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@Suppress("UNCHECKED_CAST")
suspend fun ProducerScope<Any?>.renderSuspendCoroutine(owner: CollageElement) {
    owner.hoverState = ViewDelegate(this, 4)
    awaitClose(RenderAction(owner, 0) as () -> Unit)
}
