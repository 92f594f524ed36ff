package ranges

/** A range of ints (kotlin.ranges.IntRange) whose hash is mixed into a data class hash. */
typealias Span = IntRange
