package viewcompat

import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import app.bridge.Wrapper

/**
 * The window insets controller of API 30 and above: [controller] is the window's own, [params]
 * wraps the view it serves and [hostWindow] the window.
 */
@RequiresApi(30)
class InsetsController30(
    @JvmField val controller: WindowInsetsController?,
    @JvmField val params: Wrapper,
) {
    @JvmField
    var hostWindow: Window? = null
}
