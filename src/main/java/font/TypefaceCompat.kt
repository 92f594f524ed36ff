package font

import android.graphics.Paint

/** The per-thread Paint through which font variation settings are applied to a typeface. */
object TypefaceCompat {
    @JvmField
    val threadLocalPaint: ThreadLocal<Paint> = ThreadLocal()
}
