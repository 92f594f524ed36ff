package app.offer

import Ne.G_2
import Y.Z_2

/** Counts down from 3599 seconds to zero, updating the text once per second. */
suspend fun CountdownTimer(timerText: Z_2<String>) {
    // Gives 3600 values from 3599 down to 0, each followed by G_2.k(1000L).
    for (seconds in 3599L downTo 0L) {
        // Seconds are passed as milliseconds, e.g. 3599 becomes 3599000.
        val formatted = PromoBuyNowComposables.timeFormat.format(seconds * 1000)
        timerText.value = "00:$formatted"
        G_2.k(1000L)
    }
}
