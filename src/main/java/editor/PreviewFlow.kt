package editor

import android.graphics.drawable.Drawable
import flows.overlayFlow
import kotlinx.coroutines.flow.Flow
import app.collage.CollageElement

/**
 * Exposes the element's overlay flow: its lock state, each time it changes.
 */
class PreviewFlow {
    suspend operator fun invoke(element: CollageElement): Flow<Any?> {
        return element.overlayFlow()
    }
}
