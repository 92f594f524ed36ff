package editor

import android.graphics.drawable.Drawable
import flows.renderFlow
import kotlinx.coroutines.flow.Flow
import app.collage.CollageElement

/**
 * Exposes the element's render flow. Emitted drawables may be null.
 */
class ThumbnailFlow {
    suspend operator fun invoke(element: CollageElement): Flow<Drawable?> {
        return element.renderFlow()
    }
}
