package app.ui.compose

import androidx.compose.runtime.Composer

/**
 * The changed-flag arithmetic of a composable that is written in lowered form: each parameter owns
 * three bits of `changed`, starting at bit 1 (bit 0 forces the body to run).
 */
object RestartFlags {

    /**
     * Fills the slot of every argument whose state the caller left uncertain by asking the
     * composer; arguments whose bit is set in [defaults] count as static.
     */
    @JvmStatic
    fun dirty(composer: Composer, changed: Int, defaults: Int, vararg args: Any?): Int {
        var dirty = changed
        for (index in args.indices) {
            val shift = 1 + 3 * index
            if (defaults and (1 shl index) != 0) {
                dirty = dirty or (0b011 shl shift)
            } else if (changed and (0b111 shl shift) == 0) {
                dirty = dirty or ((if (composer.changed(args[index])) 0b010 else 0b001) shl shift)
            }
        }
        return dirty
    }

    /** True when no argument of [count] changed and the composer may skip this group. */
    @JvmStatic
    fun canSkip(composer: Composer, dirty: Int, count: Int): Boolean {
        var mask = 1
        var same = 0
        for (index in 0 until count) {
            mask = mask or (0b101 shl (1 + 3 * index))
            same = same or (0b001 shl (1 + 3 * index))
        }
        return dirty and mask == same && composer.skipping
    }
}
