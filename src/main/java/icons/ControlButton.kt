package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Holds the check icon once it has been built (see app.photopicker.ComposeLambda). */
object ControlButton {
    @JvmField
    var cachedIcon: ImageVector? = null
}
