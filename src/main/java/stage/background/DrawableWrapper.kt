package stage.background

import android.graphics.drawable.Drawable

/**
 * Every field has a default, so DrawableWrapper() holds no drawable.
 */
data class DrawableWrapper(
    val drawable: Drawable? = null, val blurOnly: Boolean = false, val serializer: ActionBuilder? = null
)
