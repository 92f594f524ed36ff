package B3

import android.util.Log

/** R8-outlined string helpers. */
object a_2 {
    /** [prefix] + [value] + [suffix]. */
    @JvmStatic
    fun f(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    /** Logs [message] followed by [value] at debug level under [tag]. */
    @JvmStatic
    fun v(value: Int, message: String, tag: String) {
        Log.d(tag, message + value)
    }
}
