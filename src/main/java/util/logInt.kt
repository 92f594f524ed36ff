package util

import android.util.Log

/** Logs prefix followed by this number under tag (debug level). */
fun Int.logInt(prefix: String, tag: String) {
    Log.d(tag, prefix + this)
}
