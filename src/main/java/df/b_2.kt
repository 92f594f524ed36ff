package df

import java.io.Closeable
import okhttp3.internal.closeQuietly

/** R8 holder of OkHttp's Util statics. */
object b_2 {
    /** closeQuietly */
    @JvmStatic
    fun d(closeable: Closeable) = closeable.closeQuietly()
}
