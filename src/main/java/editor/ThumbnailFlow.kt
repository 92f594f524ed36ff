package editor

import android.graphics.drawable.Drawable
import flows.renderFlow
import kotlinx.coroutines.flow.Flow
import app.collage.CollageElement

/**
 * Exposes the element's render flow: whether a cell is hovered, each time it changes.
 */
class ThumbnailFlow {
    suspend operator fun invoke(element: CollageElement): Flow<Any?> {
        return element.renderFlow()
    }
}
