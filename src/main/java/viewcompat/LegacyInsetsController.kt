package viewcompat

import android.view.Window
import app.bridge.Wrapper

/** The window insets controller before API 30, driving [window]'s flags; [params] wraps its view. */
class LegacyInsetsController(@JvmField val window: Window, @JvmField val params: Wrapper)
