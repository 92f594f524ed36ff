package lazylayout

/**
 * The range of items kept around the first visible one: a window of [slidingWindowSize] items,
 * widened by [extraItemCount] on both sides, moved when the first visible item leaves it.
 */
class RangeTracker(firstVisibleItem: Int, val slidingWindowSize: Int = 30, val extraItemCount: Int = 100) {
    var range: IntRange = calculate(firstVisibleItem)
        private set

    private var lastFirstVisibleItem = firstVisibleItem

    fun update(firstVisibleItem: Int) {
        if (firstVisibleItem != lastFirstVisibleItem) {
            lastFirstVisibleItem = firstVisibleItem
            range = calculate(firstVisibleItem)
        }
    }

    private fun calculate(firstVisibleItem: Int): IntRange {
        val windowStart = slidingWindowSize * (firstVisibleItem / slidingWindowSize)
        val start = maxOf(windowStart - extraItemCount, 0)
        val end = windowStart + slidingWindowSize + extraItemCount
        return start until end
    }
}
