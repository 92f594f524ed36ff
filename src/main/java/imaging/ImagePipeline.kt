package imaging

import android.graphics.drawable.Drawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult


/** Loads request and suspends until it has succeeded or failed. */
suspend fun ImageLoader.fetch(request: ImageRequest): ImageResult = execute(request)

/** The loaded image, or the error image (null when there is none). */
fun ImageResult.drawable(): Drawable? = drawable
