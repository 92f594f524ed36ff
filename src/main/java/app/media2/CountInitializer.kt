package app.media2

import android.net.Uri

/**
 * Computes derived values of a [MediaDataList]. When mode == 0 counts the items whose uri is not
 * [Uri.EMPTY], otherwise tells whether that count is above zero.
 */
class CountInitializer(
    private val owner: MediaDataList,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any {
        return if (mode == 0) {
            var count = 0
            val items = owner.items
            if (items.isNotEmpty()) {
                for (item in items) {
                    // Empty slots are not counted
                    if (item.uri != Uri.EMPTY) {
                        count++
                        if (count < 0) throw ArithmeticException("Count overflow has happened.")
                    }
                }
            }
            count
        } else {
            // Reads countState through getLoadedCount, so a state built with a non-zero mode
            // recomputes when the filled-slot count changes.
            owner.getLoadedCount() > 0
        }
    }
}
