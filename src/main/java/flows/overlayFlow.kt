package flows

import app.collage.CollageElement
import app.render2.overlaySuspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Whether the collage is locked (its overlay shows), sent each time its lock changes. */
fun CollageElement.overlayFlow(): Flow<Any?> = callbackFlow { overlaySuspendCoroutine(this@overlayFlow) }
