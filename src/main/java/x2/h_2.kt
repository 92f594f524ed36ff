package x2

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DrmSessionManager

/** R8 holder of media3's DrmSessionManager statics; [a] is DRM_UNSUPPORTED. */
@OptIn(UnstableApi::class)
object h_2 {
    @JvmField
    val a: DrmSessionManager = DrmSessionManager.DRM_UNSUPPORTED
}
