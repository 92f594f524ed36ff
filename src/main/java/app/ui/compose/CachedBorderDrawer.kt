/*
 * Inside a cache draw scope, builds a BackgroundDrawer whose corner radius is half the current
 * height, with the same value used for both arguments, so a bar 48 high gets radius 24. It then
 * returns the cached draw step that wraps that drawer.
 */
package app.ui.compose

import p0.a
import p0.d
import p0.g
import s0.a
import r0.b

class CachedBorderDrawer(
    val backgroundColor: Long,
    val progress: Float,
    val border: s0.v_2?,
    val progressColor: Long
) : De.c_2 {

    override fun invoke(scope: Any?): Any? {
        val cacheScope = scope as androidx.compose.ui.draw.CacheDrawScope
        // Corners are rounded by half of the height
        val radius = androidx.compose.ui.geometry.Size.b(cacheScope.g.d()) / 2
        val cornerRadius = com.facebook.imagepipeline.nativecode.c_2.d(radius, radius)
        val drawer = BackgroundDrawer(backgroundColor, cornerRadius, progress, border, progressColor)
        return cacheScope.a(C.Z_2(3, drawer))
    }
}
