package app.sticker.ui

import android.util.Log
import result.RenderResult

/**
 * One-argument callback whose work depends on [kind]: 17 is the slide offset of an entering or
 * leaving panel (its full height, so it slides from the bottom edge); 23 is told an export's
 * result and logs it (the rendering screen moves on through the progress state).
 */
class ValueFormatter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        17 -> value as Int
        23 -> {
            val result = value as RenderResult
            if (result.error != null) {
                Log.e("Export", "export failed: ${result.error}")
            } else {
                Log.d("Export", "exported ${result.type} to ${result.file}")
            }
            Unit
        }
        else -> throw IllegalArgumentException("ValueFormatter kind $kind")
    }
}
