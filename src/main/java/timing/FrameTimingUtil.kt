package timing

/** Maps between frame numbers and the times of an animation whose frames last [durationsMs]. */
class FrameTimingUtil {
    /** The time (ms) each frame starts at, for durations in ms: 100, 50, 30 give 0, 100, 150. */
    fun frameTimestamps(durationsMs: IntArray): IntArray {
        val timestamps = IntArray(durationsMs.size)
        var elapsed = 0
        for (i in durationsMs.indices) {
            timestamps[i] = elapsed
            elapsed += durationsMs[i]
        }
        return timestamps
    }

    /** The frame shown at [timeMs] (looping over the animation's total length). */
    fun frameForTime(timestamps: IntArray, totalMs: Int, timeMs: Long): Int {
        if (timestamps.isEmpty() || totalMs <= 0) return 0
        val t = (timeMs % totalMs).toInt()
        val index = java.util.Arrays.binarySearch(timestamps, t)
        return if (index < 0) -index - 2 else index
    }
}
