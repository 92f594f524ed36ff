package flows

import app.collage.CollageElement
import app.render2.renderSuspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Whether a cell of the collage is hovered (a swap target), sent each time that changes. */
fun CollageElement.renderFlow(): Flow<Any?> = callbackFlow { renderSuspendCoroutine(this@renderFlow) }
