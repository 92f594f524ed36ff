package app.ui.graphics

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList
import player.PlayerListener

/**
 * The surface texture that a GL video view renders into (media3's SphericalGLSurfaceView), the
 * surface made on it, and the players drawing into that surface.
 */
class TextureHolder {
    var texture: SurfaceTexture? = null
    var surface: Surface? = null
    val listeners = CopyOnWriteArrayList<PlayerListener>()
}
