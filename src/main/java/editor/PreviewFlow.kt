package editor

import android.graphics.drawable.Drawable
import flows.overlayFlow
import kotlinx.coroutines.flow.Flow
import app.collage.CollageElement

/**
 * Exposes the element's overlay flow. Every emitted drawable is non-null.
 */
class PreviewFlow {
    suspend operator fun invoke(element: CollageElement): Flow<Drawable> {
        return element.overlayFlow()
    }
}
