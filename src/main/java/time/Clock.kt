package time

/** A source of the current time in milliseconds (wall clock or elapsed real time, by implementation). */
interface Clock {
    fun now(): Long
}
