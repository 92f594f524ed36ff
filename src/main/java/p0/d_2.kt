package p0

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.DrawScope


/** The cache parameters (R8 field `g`); here the scope itself, whose [d] is the size. */
val CacheDrawScope.g: CacheDrawScope
    get() = this

/** size, packed (width's float bits high, height's low). */
fun CacheDrawScope.d(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFF_FFFFL)

/** onDrawBehind(block) */
@Suppress("UNCHECKED_CAST")
fun CacheDrawScope.a(block: Any?): DrawResult = onDrawBehind(block as DrawScope.() -> Unit)
